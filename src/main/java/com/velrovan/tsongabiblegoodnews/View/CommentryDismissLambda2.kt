/*
 * Closes the commentary popup by setting commentrypopup to false.
 */
package com.velrovan.tsongabiblegoodnews.view

private object CommentryDismissLambda2 : Function0<Unit> {
  override fun invoke() {
    commentrypopup.value=false
  }
}
