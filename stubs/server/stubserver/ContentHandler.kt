// Stand-in for the app's server (see StubServer): videos, quotes, images and wallpapers by
// category, the commentary, the fonts, and the reports of images.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ContentHandler {
    /** "image_id|device_id" -> title and message of the report. */
    val reports = LinkedHashMap<String, Pair<String, String>>()

    private val pageSize = 20

    fun handle(group: String, req: Req): Any? {
        val content = StubServer.data("content.json")
        return when ("$group/${req.path}".trimEnd('/')) {
            "video/categories" -> list(content, "video_categories", req.p("app_id"), req.p("page"))
            "video/list" -> list(content, "videos", req.p("category_id"), req.p("page"))
            "video/chapter" -> where(content.getAsJsonArray("chapter_videos"),
                "version_id" to req.p("version_id"), "book_id" to req.p("book_id"), "chapter_id" to req.p("chapter_id"))
            "quotes/categories" -> list(content, "quote_categories", req.p("app_id"), req.p("page"))
            "quotes/list" -> list(content, "quotes", req.p("category_id"), "")
            "image/categories" -> list(content, "image_categories", req.p("app_id"), "")
            "image/list" -> list(content, "images", req.p("category_id"), "")
            "commentary" -> where(content.getAsJsonArray("commentary"), "app_id" to req.p("app_id"),
                "book_number" to req.p("book_number"), "chapter_number" to req.p("chapter_number"))
            "fonts" -> where(content.getAsJsonArray("fonts"), "language_code" to req.p("language_code"))
            "report" -> report(req)
            else -> null
        }
    }

    /** The items of one app or category of a section, a page of pageSize at a time ("" = all). */
    private fun list(content: JsonObject, section: String, key: String, page: String): Any {
        val items = content.getAsJsonObject(section).getAsJsonArray(key)
            ?: return answer(false, "message" to "nothing for $key", "data" to JsonArray())
        val all = items.toList()
        val shown = page.toIntOrNull()?.let { all.drop(it * pageSize).take(pageSize) } ?: all
        return answer(shown.isNotEmpty(), "data" to JsonArray().apply { shown.forEach { add(it) } })
    }

    /** The items whose fields equal the asked values. */
    private fun where(items: JsonArray, vararg match: Pair<String, String>): Any {
        val found = JsonArray()
        items.filter { item -> match.all { (k, v) -> item.asJsonObject.get(k).asString == v } }
            .forEach { found.add(it) }
        return answer(found.size() > 0, "data" to found)
    }

    /** Files a report once per image and device; "0" tells the device it reported it already. */
    private fun report(req: Req): Any {
        val imageId = req.p("image_id")
        if (imageId.isEmpty() || req.p("device_id").isEmpty()) return answer(false, "message" to "image_id and device_id are required")
        val key = imageId + "|" + req.p("device_id")
        if (reports.containsKey(key)) return answer(false, "message" to "already reported")
        reports[key] = req.p("report_title") to req.p("report_message")
        return answer(true, "message" to "reported")
    }
}
