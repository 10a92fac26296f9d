/*
 * Handles choosing rate 2. It stores "2" in the shared range state, stops the engine, sets the
 * rate to 2.0f and speaks the current verse again. It then closes the menu.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import kotlin.jvm.internal.Ref

internal class SpeechRate2Action(
  private val viewmodel: texttospeechMainViewmodel,
  private val mainActivity: MainActivity,
  private val list: Ref.ObjectRef<List<verse>>,
  private val index: MutableState<Int>,
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    // Choosing 2 again just hides the menu and keeps the current playback.
    if(range.value != "2") {
      range.value="2"
    } else{
      visible.value = false;
      return;
    }
    if(viewmodel.textToSpeech!=null ) {
      viewmodel.textToSpeech?.stop();
      viewmodel.textToSpeech?.setSpeechRate(range.value.toFloat());
      // Only an index from 0 to size-1 selects a verse. For example, index -1 or index 1 with a
      // one-verse list speaks "". The menu is not hidden when textToSpeech is null.
      viewmodel.textToSpeech(mainActivity, if (list.element.size > index.value && index.value != -1)list.element.get(index.value).content else "");
      visible.value = false;
    }
  }
}
