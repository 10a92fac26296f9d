// Stand-in for the app's server (see StubServer): accounts (register, one-time codes, login by
// password, code, device or social id, password reset, deletion) and each user's stored
// bookmarks, notes, highlights and library. Everything is kept in memory while the server runs.
package stubserver

import java.security.MessageDigest
import java.security.SecureRandom

class UserHandler {
    class User(
        val user_id: String, val typeid: String, var name: String, val email: String,
        var passwordHash: String, var mobile: String, val oauth_id: String, var profile_image_url: String,
        val device_id: String
    )

    /** A stored verse item: typeid "2" bookmark, "3" note, "4" highlight. */
    data class Item(
        val typeid: String, val version_id: String, val book_num: String, val chapter_num: String,
        val verse_num: String, var notes: String, var colorcode: String
    )

    val users = ArrayList<User>()
    /** The one-time codes issued, by e-mail: for registering, for logging in, for a password reset. */
    val registerOtps = HashMap<String, String>()
    val loginOtps = HashMap<String, String>()
    val resetOtps = HashMap<String, String>()
    val items = HashMap<String, MutableList<Item>>()
    val libraries = HashMap<String, String>()
    /** user_id -> the reason given when the account was deleted. */
    val deletions = LinkedHashMap<String, String>()

    private val random = SecureRandom()
    private var nextId = 1

    fun handle(req: Req): Any? = when (req.path) {
        "register" -> register(req)
        "register_otp" -> if (req.p("email").isEmpty() || byEmail(req.p("email")) != null) answer(false, "message" to "e-mail already registered", "otp" to "")
                          else answer(true, "message" to "code sent", "otp" to issue(registerOtps, req.p("email")))
        "login_otp" -> if (byEmail(req.p("email")) == null) answer(false, "message" to "no account for this e-mail", "otp" to "")
                       else answer(true, "message" to "code sent", "otp" to issue(loginOtps, req.p("email")))
        "login" -> login(req)
        "forgot_password" -> if (byEmail(req.p("email")) == null) answer(false, "message" to "no account for this e-mail", "otp" to "")
                             else answer(true, "message" to "code sent", "otp" to issue(resetOtps, req.p("email")))
        "set_password" -> setPassword(req)
        "delete_account" -> deleteAccount(req)
        "data/add" -> withUser(req) { list ->
            list.removeAll { it.sameVerse(req) && it.typeid == req.p("typeid") }
            list.add(Item(req.p("typeid"), req.p("version_id"), req.p("book_num"), req.p("chapter_num"),
                req.p("verse_num"), req.p("notes"), req.p("colorcode")))
            answer(true, "message" to "stored")
        }
        "data/update_note" -> withUser(req) { list ->
            val note = list.firstOrNull { it.typeid == "3" && it.sameVerse(req) }
            note?.notes = req.p("notes")
            answer(note != null, "message" to if (note != null) "note updated" else "no note on this verse")
        }
        "data/delete" -> withUser(req) { list ->
            val removed = list.removeAll { it.typeid == req.p("typeid") && it.sameVerse(req) }
            answer(removed, "message" to if (removed) "deleted" else "nothing stored on this verse")
        }
        "data" -> if (userById(req.p("user_id")) == null) answer(false, "data" to emptyList<Item>(), "library" to "")
                  else answer(true, "data" to items[req.p("user_id")].orEmpty(), "library" to libraries[req.p("user_id")].orEmpty())
        "library" -> withUser(req) {
            libraries[req.p("user_id")] = req.p("library")
            answer(true, "message" to "stored")
        }
        else -> null
    }

    private fun register(req: Req): Any {
        val email = req.p("email")
        if (email.isEmpty() || req.p("password").isEmpty()) return answer(false, "message" to "e-mail and password are required")
        if (byEmail(email) != null) return answer(false, "message" to "e-mail already registered")
        val user = User((nextId++).toString(), "1", req.p("name"), email, hash(req.p("password")),
            req.p("mobile_number"), "", "", "")
        users.add(user)
        registerOtps.remove(email.lowercase())
        return answer(true, "message" to "registered", "data" to account(user))
    }

    /** typeid "1": e-mail with password or login code; "6": guest by device; others: social sign-in by its id. */
    private fun login(req: Req): Any {
        val typeid = req.p("typeid")
        val user: User = when (typeid) {
            "1" -> {
                val found = byEmail(req.p("email")) ?: return answer(false, "message" to "no account for this e-mail")
                if (req.p("otp").isNotEmpty()) {
                    if (loginOtps[found.email.lowercase()] != req.p("otp")) return answer(false, "message" to "wrong code")
                    loginOtps.remove(found.email.lowercase())
                } else if (found.passwordHash.isEmpty() || found.passwordHash != hash(req.p("password"))) {
                    return answer(false, "message" to "wrong password")
                }
                found
            }
            "6" -> {
                if (req.p("device_id").isEmpty()) return answer(false, "message" to "device_id is required")
                users.firstOrNull { it.typeid == "6" && it.device_id == req.p("device_id") }
                    ?: User((nextId++).toString(), "6", "Guest", "", "", "", "", "", req.p("device_id")).also { users.add(it) }
            }
            else -> {
                val key = req.p("oauth_id").ifEmpty { req.p("email") }
                if (key.isEmpty()) return answer(false, "message" to "oauth_id or e-mail is required")
                users.firstOrNull { it.typeid == typeid && (it.oauth_id.ifEmpty { it.email }) == key }
                    ?: User((nextId++).toString(), typeid, req.p("name"), req.p("email"), "", "", req.p("oauth_id"),
                        req.p("profile_image_url"), req.p("device_id")).also { users.add(it) }
            }
        }
        return answer(true, "message" to "logged in", "data" to account(user))
    }

    /** Sets a new password, only after a reset code was issued to this e-mail. */
    private fun setPassword(req: Req): Any {
        val user = byEmail(req.p("email"))
        if (user == null || !resetOtps.containsKey(user.email.lowercase())) return answer(false, "message" to "no password reset asked for this e-mail")
        if (req.p("password").isEmpty()) return answer(false, "message" to "password is required")
        user.passwordHash = hash(req.p("password"))
        resetOtps.remove(user.email.lowercase())
        return answer(true, "message" to "password set")
    }

    private fun deleteAccount(req: Req): Any {
        val user = userById(req.p("user_id")) ?: return answer(false, "message" to "no such account")
        users.remove(user)
        items.remove(user.user_id)
        libraries.remove(user.user_id)
        deletions[user.user_id] = req.p("reason_to_delete")
        return answer(true, "message" to "account deleted")
    }

    private fun withUser(req: Req, work: (MutableList<Item>) -> Any): Any =
        if (userById(req.p("user_id")) == null) answer(false, "message" to "no such account")
        else work(items.getOrPut(req.p("user_id")) { ArrayList() })

    private fun Item.sameVerse(req: Req) = version_id == req.p("version_id") && book_num == req.p("book_num") &&
        chapter_num == req.p("chapter_num") && verse_num == req.p("verse_num")

    private fun byEmail(email: String) = users.firstOrNull { it.typeid == "1" && email.isNotEmpty() && it.email.equals(email, true) }
    private fun userById(id: String) = users.firstOrNull { it.user_id == id }

    private fun account(user: User) = mapOf("user_id" to user.user_id, "typeid" to user.typeid, "name" to user.name,
        "email" to user.email, "profile_image_url" to user.profile_image_url)

    /** A new six-digit code for the e-mail, kept until it is used. */
    private fun issue(codes: HashMap<String, String>, email: String): String =
        String.format("%06d", random.nextInt(1_000_000)).also { codes[email.lowercase()] = it }

    private fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(("stub-server:" + password).toByteArray())
            .joinToString("") { "%02x".format(it) }
}
