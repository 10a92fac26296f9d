/*
 * Dismisses the commentary popup, setting commentrypopup back to false.
 */
package com.velrovan.tsongabiblegoodnews.view

private object CommentryDismissLambda4 : Function0<Unit> {
  override fun invoke() {
    commentrypopup.value=false
  }
}
