/*
 * Handles choosing rate 1.5. It stores "1.5" in the shared range state, stops the engine, sets the
 * rate to 1.5f and restarts the current verse. It then closes the menu.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import kotlin.jvm.internal.Ref

internal class SpeechRate1Point5Action(
  private val viewmodel: texttospeechMainViewmodel,
  private val mainActivity: MainActivity,
  private val list: Ref.ObjectRef<List<verse>>,
  private val index: MutableState<Int>,
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // When range is already "1.5", the only effect is hiding the menu.
    if(range.value != "1.5") {
      range.value="1.5";
    }else{
      visible.value = false;
      return;
    }
    if(viewmodel.textToSpeech!=null ) {
      viewmodel.textToSpeech?.stop();
      viewmodel.textToSpeech?.setSpeechRate(range.value.toFloat());
      // An index of -1, or one not below the list size, makes it speak "". With 4 verses, index 4
      // gives "". A null engine leaves range updated but the menu open.
      viewmodel.textToSpeech(mainActivity, if (list.element.size > index.value && index.value != -1) list.element.get(index.value).content else "");
      visible.value = false;
    }
  }
}
