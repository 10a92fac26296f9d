// Stand-in for the app's server (see StubServer): app configuration, ad ids, home banners and the
// devices' push tokens.
package stubserver

import com.google.gson.JsonArray

class AppHandler {
    /** device_id -> the fields the device last sent with its token. */
    val deviceTokens = LinkedHashMap<String, Map<String, String>>()

    fun handle(group: String, req: Req): Any? {
        val app = StubServer.data("app.json")
        val known = req.p("package_name") == app.get("package_name").asString
        return when ("$group/${req.path}") {
            // the configuration of this package and the Bible versions it offers
            "app/config" -> if (known) answer(true, "data" to app.get("data"), "bibleAppList" to app.get("bibleAppList"))
                            else answer(false, "message" to "unknown package")
            "app/ads" -> if (known) answer(true, "data" to app.get("ads")) else answer(false, "message" to "unknown package")
            // the banners of the package in the asked language
            "app/banners" -> {
                val banners = JsonArray()
                if (known) app.getAsJsonArray("banners")
                    .filter { it.asJsonObject.get("language_code").asString == req.p("lang") }
                    .forEach { banners.add(it) }
                answer(banners.size() > 0, "data" to banners)
            }
            "device/token" -> {
                if (req.p("device_id").isEmpty() || req.p("device_token").isEmpty()) {
                    answer(false, "message" to "device_id and device_token are required")
                } else {
                    deviceTokens[req.p("device_id")] = req.params
                    answer(true, "message" to "token saved")
                }
            }
            else -> null
        }
    }
}
