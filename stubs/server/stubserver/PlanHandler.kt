// Stand-in for the app's server (see StubServer): reading plans, their categories, search, related
// plans, hit counts and the readings of each day (the Volley request of plan_detail_by_plan_id).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class PlanHandler {
    /** plan_id -> hits counted. */
    val hits = LinkedHashMap<String, Int>()

    fun handle(req: Req): Any? {
        val data = StubServer.data("plans.json")
        val plans = data.getAsJsonArray("plans").map { it.asJsonObject }
        val known = req.p("package_name") == data.get("package_name").asString
        return when (req.path) {
            "categories" -> answer(known, "data" to if (known) data.getAsJsonArray("categories") else JsonArray())
            // plans no longer than number_of_days ("0" or empty: all)
            "list" -> {
                val days = req.p("number_of_days").toIntOrNull() ?: 0
                listed(plans.filter { known && (days <= 0 || it.get("planDaysCount").asString.toInt() <= days) })
            }
            "by_category" -> listed(plans.filter { it.get("categoryId").asString == req.p("category_id") })
            // plans whose name, description or category holds every word of the search
            "search" -> {
                val words = req.p("plan_search").lowercase().split(' ').filter { it.isNotBlank() }
                listed(plans.filter { plan ->
                    val text = listOf("planName", "planDescription", "categoryTitle")
                        .joinToString(" ") { plan.get(it).asString }.lowercase()
                    words.isNotEmpty() && words.all { it in text }
                })
            }
            // the other plans of the plan's category
            "related" -> {
                val plan = plans.firstOrNull { it.get("planId").asString == req.p("plan_id") }
                listed(plans.filter { plan != null && it !== plan && it.get("categoryId") == plan.get("categoryId") })
            }
            "hitcount" -> {
                val id = req.p("plan_id")
                if (plans.none { it.get("planId").asString == id }) answer(false, "hit_count" to 0)
                else {
                    hits[id] = (hits[id] ?: 0) + 1
                    answer(true, "hit_count" to hits[id])
                }
            }
            // the readings of every day: {"1": [{book_num, chapter_num, verse_num}], ...}
            "plan_detail_by_plan_id" -> {
                val plan = plans.firstOrNull { it.get("planId").asString == req.p("plan_id") }
                if (plan == null) answer(false, "data" to JsonObject()) else answer(true, "data" to plan.get("days"))
            }
            else -> null
        }
    }

    /** The plans without their day lists. */
    private fun listed(found: List<JsonObject>): Any =
        answer(found.isNotEmpty(), "data" to JsonArray().apply {
            found.forEach { add(it.deepCopy().apply { remove("days") }) }
        })
}
