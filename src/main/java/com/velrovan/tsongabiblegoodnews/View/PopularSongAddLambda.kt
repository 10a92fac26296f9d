/*
 * Callback that appends the first item of each received list to popularListSongs. The list must be
 * non-empty, or popularList[0] throws IndexOutOfBoundsException.
 */
package com.velrovan.tsongabiblegoodnews.View

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi.Data

object PopularSongAddLambda : (String, List<Data>) -> Unit {
    override fun invoke(response: String, popularList: List<Data>) {
        // Access and process the popularList here
        popularListSongs.add(popularList[0])
    }
}
