/*
 * Builds one row of the alarm-tone list from the reflected field at index `p2` and passes its
 * callbacks to `MusicItems`. The selected row and the playing row are both tracked by index, and
 * -1 in `isPlaying` means no tone plays. Every row shares the single `mediaPlayer_alarm`.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.mediaPlayer_alarm
import java.lang.reflect.Field
import kotlin.jvm.internal.Ref

class MusicItemContent(private val items: Array<*>,    private val selectedBoolean: Ref.ObjectRef<MutableState<Int>>,
                       private val isPlaying: MutableState<Int>, private val mainActivity: MainActivity
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The cast throws if the entry is not a `Field`. The field's name is also looked up as a
        // raw resource name.
        val field: Field = items[p2] as Field
        val onClick: () -> Unit = { name = field.name; selectedBoolean.element.value = p2 }
        val selected : Boolean = selectedBoolean.element.value == p2
        // Releases the old shared player before creating a new one, so only one tone plays. For
        // example, playing row 3 while row 1 plays stops row 1 and sets `isPlaying` to 3.
        val onPlayEnabled: () -> Unit = {
            if(mediaPlayer_alarm.isPlaying){mediaPlayer_alarm.stop()}
            mediaPlayer_alarm.release()
            val resourceId: Int = mainActivity.resources.getIdentifier(field.name, "raw", mainActivity.packageName)
            mediaPlayer_alarm = MediaPlayer.create(mainActivity, Uri.parse("android.resource://com.velrovan.tsongabiblegoodnews/$resourceId"))
            mediaPlayer_alarm.start()
            mediaPlayer_alarm.isLooping = true
            isPlaying.value = p2
        }
        val enabled : Boolean = isPlaying.value != p2
        // The key is the state object, not its value, so the same stop lambda is reused across
        // recompositions.
        val onNotPlaying = remember(isPlaying){
            {mediaPlayer_alarm.stop()
            isPlaying.value = -1
            Unit }
        }
        MusicItems(field, onClick, selected, onPlayEnabled,  enabled, onNotPlaying)
    }
}
