/*
 * Keeps searched movies through moviedetails_dao with an insert, a check by movie id and an
 * update. Each call returns the DAO's result directly.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Room.Entitys.moviedetails
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.moviedetails_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The movies (albums) the user searched for.
class movie_details_viewmodel(application: Application) : AndroidViewModel(application) {

    private val moviedao: moviedetails_dao = bibleDatabase.getInstance(application).moviedetailsDao()

    fun insertdata_moviedetails(moviedetails: moviedetails) {
        moviedao.insertdata_moviedetails(moviedetails)
    }

    fun gettingmovieidisThere(id: String): Boolean {
        return moviedao.gettingmovieidisThere(id)
    }

    /**
     * The id comes last, after the new name, count and image, and all four are Strings.
     */
    fun updatemoviedetails(name: String, most_count: String, movie_image: String, id: String) {
        moviedao.updatemoviedetails(name, most_count, movie_image, id)
    }
}
