/*
 * Hides the commentary popup by resetting the shared commentrypopup flag.
 */
package com.velrovan.tsongabiblegoodnews.view

private object CommentryDismissLambda3 : Function0<Unit> {
  override fun invoke() {
    commentrypopup.value=false
  }
}
