/*
 * Click handler that sets texttospeechpopup to false and then resets the viewmodel's syncCompleted
 * flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel

internal class ClosePopupAction(
  private val viewmodel: texttospeechMainViewmodel,
) : Function0<Unit> {
  override fun invoke() {
    texttospeechpopup.value = false;
    viewmodel.syncCompleted = false;
  }
}
