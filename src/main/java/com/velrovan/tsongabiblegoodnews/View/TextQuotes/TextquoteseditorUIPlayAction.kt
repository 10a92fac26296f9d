/*
 * Plays the media player, marks the tapped quote as selected, and moves that quote's background to
 * the next entry of utils.verseBackground.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import android.media.MediaPlayer
import com.velrovan.tsongabiblegoodnews.view.utils

internal class TextquoteseditorUIPlayAction(
    private val mMediaPlayer: MediaPlayer,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        mMediaPlayer.start()
        selectedindex.value = index
        // Cycle to the next background, wrapping to the first after the last one
        val nextIndex = if (tempArrays[index].indeximage == utils.verseBackground.size - 1) 0
        else tempArrays[index].indeximage + 1
        // With 5 backgrounds, indeximage 4 becomes 0 and 2 becomes 3. The entry is rebuilt from
        // textresponseedit, which must be non-null or the !! throws.
        tempArrays[index] = utils.Companion.verse(
            textresponseedit!!.data[index].author,
            textresponseedit!!.data[index].category_id,
            textresponseedit!!.data[index].quotes_id,
            textresponseedit!!.data[index].quotes_name,
            nextIndex
        )
    }
}
