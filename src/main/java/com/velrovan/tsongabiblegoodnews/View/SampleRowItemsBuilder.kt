/*
 * Adds one row entry per element of searchcontent, each drawn by SongsearchScreenParts.lambda_9,
 * so an empty list gives an empty row.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.lazy.LazyListScope

internal object SampleRowItemsBuilder : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = searchcontent.size,
            itemContent = SongsearchScreenParts.lambda_9
        )
    }
}
