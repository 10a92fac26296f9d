/*
 * Removes the selected quote from favourites by its quotes_id and refreshes deleteChecker from the
 * view model. It then reports the change with utils.ToastMessage instead of the toast flag used
 * when adding.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel
import kotlin.jvm.internal.Ref

internal class TextquoteseditorUIRemoveFavouriteAction(
    private val favouriteviewmodel: Ref.ObjectRef<textFavouriteviewmodel>,
    private val index: Int,
    private val deleteChecker: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val textResponse = textresponseedit
        // Returns without deleting or showing anything when no quote response is loaded.
        if (textResponse == null) return

        val favId = textResponse.data[index].quotes_id
        favouriteviewmodel.element.deleteimage(favId)
        // deleteChecker is queried again after the delete, so it follows the stored state instead
        // of assuming the removal succeeded.
        deleteChecker.element.value = favouriteviewmodel.element.checkfavimage(favId)
        utils.ToastMessage(
            mainActivity,
            mainActivity.resources.getString(R.string.label_remove_from_favourites)
        )
    }
}
