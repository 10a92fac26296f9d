/*
 * Handles choosing rate 1. It stores "1" in the shared range state, stops the engine, sets the
 * rate to 1.0f and speaks the current verse again. It then closes the menu.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import kotlin.jvm.internal.Ref

internal class SpeechRate1Action(
  private val viewmodel: texttospeechMainViewmodel,
  private val mainActivity: MainActivity,
  private val list: Ref.ObjectRef<List<verse>>,
  private val index: MutableState<Int>,
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // Reselecting "1" closes the menu without stopping or restarting speech.
    if(range.value != "1") {
      range.value="1";
    } else {
      visible.value = false;
      return;
    }
    if(viewmodel.textToSpeech!=null ) {
      viewmodel.textToSpeech?.stop();
      viewmodel.textToSpeech?.setSpeechRate(range.value.toFloat());
      // Falls back to "" when index is -1 or not below the list size, for example index 2 with 2
      // verses. The menu stays visible if the engine is null.
      viewmodel.textToSpeech(mainActivity, if (list.element.size > index.value && index.value != -1) list.element.get(index.value).content else "");
      visible.value = false;
    }
  }
}
