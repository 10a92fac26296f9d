/*
 * Adds the quote at index of textresponseedit to favourites through the view model. It then
 * refreshes the delete flag and raises the shared toast with a localized message.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.textfavourite
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel
import kotlin.jvm.internal.Ref

internal class TextquoteseditorUIAddFavouriteAction(
    private val index: Int,
    private val favouriteviewmodel: Ref.ObjectRef<textFavouriteviewmodel>,
    private val deleteChecker: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val textResponse = textresponseedit
        // Nothing is stored or shown when no quote response is loaded.
        if (textResponse == null) return

        val data = textResponse.data[index]
        favouriteviewmodel.element.insertimages(
            textfavourite(
                0, data.category_id, data.quotes_id, data.quotes_name, data.author)
        )
        // checkfavimage is queried after the insert, so deleteChecker tracks whether this quote id
        // is now stored rather than assuming it is.
        deleteChecker.element.value = favouriteviewmodel.element.checkfavimage(data.quotes_id)
        // ALERTCONTENT is set before toast turns true, so the toast shows this message. adchanger
        // is cleared afterwards.
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_Added_To_Favourites)
        toast.value = true
        adchanger.value = false
    }
}
