/*
 * Handles choosing rate 0.5. It writes "0.5" into the shared range state, stops the speech engine,
 * applies the parsed rate and speaks the current verse again. It then closes the menu.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import kotlin.jvm.internal.Ref

internal class SpeechRate0Point5Action(
  private val viewmodel: texttospeechMainViewmodel,
  private val mainActivity: MainActivity,
  private val list: Ref.ObjectRef<List<verse>>,
  private val index: MutableState<Int>,
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // Picking the rate already in range only closes the menu, so playback is not restarted.
    if(range.value != "0.5") {
      range.value="0.5";
    }else{
      visible.value = false;
      return;
    }
    if(viewmodel.textToSpeech!=null ) {
      viewmodel.textToSpeech?.stop();
      viewmodel.textToSpeech?.setSpeechRate(range.value.toFloat());
      // An index outside the list gives "". With 3 verses, index 3 or -1 speaks "". If
      // textToSpeech is null, range still changes but visible stays true.
      viewmodel.textToSpeech(mainActivity, if (list.element.size > index.value && index.value != -1) list.element.get(index.value).content else "");
      visible.value = false;
    }
  }
}
