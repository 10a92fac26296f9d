/*
 * Handles choosing rate 0.75. It writes "0.75" into the shared range state, stops the speech
 * engine, applies the parsed rate and replays the current verse. It then closes the menu.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import kotlin.jvm.internal.Ref

internal class SpeechRate0Point75Action(
  private val viewmodel: texttospeechMainViewmodel,
  private val mainActivity: MainActivity,
  private val list: Ref.ObjectRef<List<verse>>,
  private val index: MutableState<Int>,
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // If range already reads "0.75", the menu only closes and speech continues untouched.
    if(range.value != "0.75") {
      range.value="0.75";
    }else{
      visible.value = false;
      return;
    }
    if(viewmodel.textToSpeech!=null ) {
      viewmodel.textToSpeech?.stop();
      viewmodel.textToSpeech?.setSpeechRate(range.value.toFloat());
      // The verse at index is spoken only when 0 ≤ index < size. Otherwise "" is passed, for
      // example index 5 with 5 verses. With a null engine, the menu stays open.
      viewmodel.textToSpeech(mainActivity, if (list.element.size > index.value && index.value != -1) list.element.get(index.value).content else "");
      visible.value = false;
    }
  }
}
