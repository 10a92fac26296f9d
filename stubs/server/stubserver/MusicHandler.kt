// Stand-in for the app's server (see StubServer): the music player's albums and songs with their
// search, and the alarm tones by category.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class MusicHandler {

    fun handle(group: String, req: Req): Any? {
        val music = StubServer.data("music.json")
        val albums = items(music, "albums", req.p("app_id"))
        val songs = items(music, "songs", req.p("app_id"))
        val search = req.p("search").trim().lowercase()
        return when ("$group/${req.path}".trimEnd('/')) {
            "music/albums" -> list(albums)
            // all songs of the app, or those of one album and / or one singer
            "music/songs" -> list(songs.filter {
                (req.p("movie_id").isEmpty() || field(it, "category_id") == req.p("movie_id")) &&
                        (req.p("singer_name").isEmpty() || field(it, "singer_name") == req.p("singer_name"))
            })
            "music/search_movies" -> list(albums.filter { search.isNotEmpty() && field(it, "movie_name").lowercase().contains(search) })
            "music/search_songs" -> list(songs.filter {
                search.isNotEmpty() && (field(it, "song_name").lowercase().contains(search) ||
                        field(it, "singer_name").lowercase().contains(search))
            }.map { song ->
                JsonObject().apply {
                    for (key in listOf("song_id", "song_name", "singer_name", "song_image", "song_mp3_url")) add(key, song.asJsonObject.get(key))
                }
            })
            "alarmtone/categories" -> list(items(music, "tone_categories", req.p("app_id")))
            // the tones of a category newer than the last one the app holds
            "alarmtone/songs" -> list(items(music, "tones", req.p("category_id")).filter {
                newer(field(it, "song_id"), req.p("last_song_id"))
            })
            else -> null
        }
    }

    private fun items(music: JsonObject, section: String, key: String): List<JsonElement> =
        music.getAsJsonObject(section).getAsJsonArray(key)?.toList() ?: emptyList()

    private fun field(item: JsonElement, name: String): String = item.asJsonObject.get(name)?.asString ?: ""

    private fun newer(id: String, last: String): Boolean {
        if (last.isEmpty()) return true
        val a = id.toLongOrNull()
        val b = last.toLongOrNull()
        return if (a != null && b != null) a > b else id > last
    }

    private fun list(found: List<JsonElement>): Any =
        answer(found.isNotEmpty(), "data" to JsonArray().apply { found.forEach { add(it) } })
}
