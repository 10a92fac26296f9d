/*
 * Wraps one private SharedPreferences file, named after the package plus "_preferences", and looks
 * it up by name on every call. Scalar getters and setters pass straight through. The list methods
 * turn values into JSON with Gson and store them as a string under the key. Every write uses
 * apply, which updates the in-memory copy at once and writes to disk later.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.tsongabiblegoodnews.View.recentSearchList

// The app's one preferences file. Missing values read as "", 0, 0L and false; lists are stored as JSON.
class SharedHelper {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * The return type is nullable, but the "" default means a missing key reads as "", not null.
     */
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, "")

    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    /**
     * A null value is stored as 0, so it reads back exactly like a missing key. putLong treats
     * null the same way.
     */
    fun putInt(context: Context, key: String, value: Int?) {
        prefs(context).edit().putInt(key, value ?: 0).apply()
    }

    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, 0L)

    fun putLong(context: Context, key: String, value: Long?) {
        prefs(context).edit().putLong(key, value ?: 0L).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun setLists(list: List<String>, context: Context, key: String) = putJson(context, key, list)

    fun getList(context: Context, key: String): ArrayList<String> =
        getJson(context, key, object : TypeToken<ArrayList<String>>() {})

    fun setLists_fontFamily(list: List<Data>, context: Context, key: String) = putJson(context, key, list)

    fun getList_fontFamily(context: Context, key: String): ArrayList<Data> =
        getJson(context, key, object : TypeToken<ArrayList<Data>>() {})

    fun setList_bibleAllList(list: ArrayList<BibleApp>, context: Context, key: String) = putJson(context, key, list)

    fun getList_bibleAllList(context: Context, key: String): ArrayList<BibleApp> =
        getJson(context, key, object : TypeToken<ArrayList<BibleApp>>() {})

    /**
     * A null list is saved as "[]", which reads back as an empty list.
     */
    fun setList_recentrlySearched(list: ArrayList<recentSearchList>?, context: Context, key: String) =
        putJson(context, key, list ?: ArrayList<recentSearchList>())

    fun getList_recentrlySearched(context: Context, key: String): ArrayList<recentSearchList> =
        getJson(context, key, object : TypeToken<ArrayList<recentSearchList>>() {})

    private fun putJson(context: Context, key: String, value: Any) {
        prefs(context).edit().putString(key, Gson().toJson(value)).apply()
    }

    private fun <T> getJson(context: Context, key: String, type: TypeToken<ArrayList<T>>): ArrayList<T> {
        // A missing key gives a new empty list, and so does a null result from Gson, for example
        // when the stored text is "null". Malformed JSON is not caught: fromJson throws.
        val json = prefs(context).getString(key, null) ?: return ArrayList()
        return Gson().fromJson(json, type.type) ?: ArrayList()
    }
}
