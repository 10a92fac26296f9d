// Stand-in for the app's server (see StubServer): the festivals of the calendar. The data file
// holds each festival once with its month and day; the server dates it in the year asked for.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar

class CalendarHandler {

    fun handle(req: Req): Any? = when (req.path) {
        // festivals of a category, year and type that are newer than what the app has
        "festivals" -> {
            val year = req.p("year").toIntOrNull()
            val fetched = req.p("fetch_year").toLongOrNull() ?: 0L
            val found = JsonArray()
            if (year != null) festivals()
                .filter { it.get("category_id").asString == req.p("app_id") && it.get("festivel_type").asString == req.p("festival_type") }
                .filter { (it.get("last_fetched_year").asString.toLongOrNull() ?: 0L) > fetched }
                .forEach { found.add(dated(it, year)) }
            answer(found.size() > 0, "data" to found)
        }
        // the festival again when the server holds another version of it than the app
        "update" -> {
            val id = req.p("calendar_id")
            val year = id.substringAfterLast('_').toIntOrNull()
            val festival = festivals().firstOrNull { it.get("id").asString == id.substringBeforeLast('_') }
            if (festival == null || year == null || festival.get("version").asString == req.p("calendar_version")) {
                answer(false, "data" to JsonArray())
            } else {
                answer(true, "data" to JsonArray().apply { add(dated(festival, year)) })
            }
        }
        else -> null
    }

    private fun festivals(): List<JsonObject> =
        StubServer.data("calendar.json").getAsJsonArray("festivals").map { it.asJsonObject }

    /** The festival in the given year: calendar_id "<id>_<year>", festivel_date at local midnight. */
    private fun dated(festival: JsonObject, year: Int): JsonObject {
        val (month, day) = festival.get("month_day").asString.split('-').map { it.toInt() }
        val date = Calendar.getInstance().apply { clear(); set(year, month - 1, day) }
        return festival.deepCopy().apply {
            remove("id"); remove("month_day")
            addProperty("calendar_id", festival.get("id").asString + "_" + year)
            addProperty("festivel_date", date.timeInMillis)
            addProperty("year", year.toString())
        }
    }
}
