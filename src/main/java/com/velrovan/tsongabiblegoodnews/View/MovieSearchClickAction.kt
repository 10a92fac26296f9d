/*
 * When a searched movie is tapped, its details are saved or updated through the view model, and
 * the movie is recorded in the recent-search list kept in shared preferences. Then the player-view
 * fields are set and the song list screen opens. A stored boolean flag tells whether a
 * recent-search list has been saved before, which picks between starting a new list and editing
 * the stored one.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.Room.Entitys.moviedetails
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.Data
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.checkis
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.initialExoplayer
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.apionetimeCall
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.languageCode
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.movieId
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.movieName
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.movie_details_viewmodel

class MovieSearchClickAction(private val moviedetailsroom: movie_details_viewmodel,
                             private val data: Data,
                             private val mainActivity: MainActivity,
                             private val navigationobject: NavHostController) : () -> Unit{
    override fun invoke() {
        // Timestamps are fixed at 0 here and are not passed to the update branch.
        val details = moviedetails(
            id = data.movie_id,
            name = data.movie_name,
            created_at = 0,
            modified_at = 0,
            movie_image = data.movie_image,
            most_count = data.most_count
        )
        // A new id is inserted, while a known id keeps its row and only has its name, count and
        // image overwritten.
        if (!moviedetailsroom.gettingmovieidisThere(data.movie_id)) {

            moviedetailsroom.insertdata_moviedetails(details)
        } else {
            moviedetailsroom.updatemoviedetails(
                name = data.movie_name,
                most_count = data.most_count,
                movie_image = data.movie_image,
                id = data.movie_id
            )
        }

        val isRecentSearchListEnabled = utils.sharedHelper.getBoolean(mainActivity,"RecentSearchListIsEnable")
        // First use: the list starts with just this entry, and the flag is set so later taps take
        // the else branch.
        if (!isRecentSearchListEnabled) {
            val newData =
                recentSearchList(id = data.movie_id,
                    image = data.movie_image,
                    name = data.movie_name,
                    type= 0,
                    time = (System.currentTimeMillis()))

            val recentlySearchItems = arrayListOf(newData)
            utils.sharedHelper.setList_recentrlySearched(
                recentlySearchItems, mainActivity,
                "RecentSearchList")

            utils.sharedHelper.putBoolean(mainActivity,"RecentSearchListIsEnable",true)
        } else {

            val newData =
                recentSearchList(id = data.movie_id,
                    image = data.movie_image,
                    name = data.movie_name,
                    type= 0,
                    time = (System.currentTimeMillis()))

            val recentlySearchItems = utils.sharedHelper.getList_recentrlySearched(
                mainActivity,
                "RecentSearchList"
            )

            if (recentlySearchItems?.isNotEmpty() == true) {
                // Entries with the same id and type are removed, so searching a movie again moves
                // it to the end instead of adding a duplicate, e.g. [A, B, C] then B gives [A, C,
                // B].
                recentlySearchItems.removeIf(RecentSearchMatcher(newData))
            }
            if (recentlySearchItems != null) {
                recentlySearchItems.add(newData)
                // keep only the 10 most recent searches
                if(recentlySearchItems.size > 10){
                    // New entries are appended at the end, so the oldest is at index 0; an 11th
                    // entry drops that one and leaves 10.
                    recentlySearchItems.removeFirst()
                }
            }

            utils.sharedHelper.setList_recentrlySearched(
                recentlySearchItems, mainActivity,
                "RecentSearchList")
        }

                    // These shared player-view fields are set before navigating, and a missing
                    // language code is stored as an empty string.
                    initialExoplayer = 0
                    checkis = 4
                    apionetimeCall = 0
                    movieId = data.movie_id
                    val LanguageCode =
                        utils.sharedHelper.getString(mainActivity, "LanguageCode")
                    languageCode =
                            LanguageCode ?: ""
                    movieName = data.movie_name
                    // popUpTo clears the destinations above the song search screen, so going back
                    // from the song list returns to search.
                    navigationobject.navigate(Screen.songListScreen.route) {
                        popUpTo(Screen.songsearchScreen.route)
                    }

    }
}
