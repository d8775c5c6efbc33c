/*
 * Stands in for: the app's file host (the S3-style multipart upload that FileUploadServiceImpl posts
 * to "/", and the signed download links the gateway hands out), the avatar/cover/icon image host,
 * the link-preview service, the admin-settings one-time code service, and the web pages the app
 * opens: sign-in (authentication_mobile.php), sign-up (pre_register.php), account deletion and the
 * close page. The sign-in and sign-up pages hand a login token back the way Auth0LoginActivity reads
 * it: a redirect to pelnorel://auth/login?login_aid=<account id>&token=<login token> (a "callback"
 * query parameter on the page chooses another target). It also plays an SSO organisation's identity
 * provider (saml/idp.php), which hands the token back as an intent link.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.Base64
import javax.imageio.ImageIO

class Web(private val state: StubState) {

    // ---- file host ---------------------------------------------------------------------------

    /** The upload: the policy must carry our signature and name the same key; the file then joins its room. */
    fun upload(req: Req): Resp {
        val policy = req.field("policy").orEmpty()
        if (policy.isEmpty() || req.field("x-amz-signature") != state.sign(policy)) return Resp(403, "text/plain", "bad signature".toByteArray())
        val p = Params(runCatching { Json.parseToJsonElement(String(Base64.getDecoder().decode(policy))).jsonObject }.getOrNull() ?: obj())
        val part = req.parts["file"]
        if (p.str("key") != req.field("key") || (p.long("expires") ?: 0L) < state.now() || part == null) {
            return Resp(400, "text/plain", "bad upload".toByteArray())
        }
        val room = state.rooms[p.long("rid")]?.takeIf { p.need("aid") in it.members } ?: return Resp(403, "text/plain", "not a member".toByteArray())
        val f = StoredFile(state.newId(), room.id, p.need("aid"), p.str("name").orEmpty(), part.bytes, state.now())
        state.files[f.id] = f
        val link = "[download:${f.id}]${f.name}[/download]"
        f.messageId = state.post(room, f.aid, link, "upload_message_type", link).id
        return Resp(204, "text/plain", ByteArray(0))
    }

    fun download(req: Req): Resp {
        val id = req.path.removePrefix("/files/").substringBefore("/").toLongOrNull()
        val f = state.files[id] ?: return Resp.notFound()
        val exp = req.query["exp"]?.toLongOrNull() ?: 0L
        if (exp < state.now() || req.query["sig"] != state.sign("${req.path}:$exp")) return Resp(403, "text/plain", "link expired".toByteArray())
        val disposition = if (req.query["inline"] == "1") "inline" else "attachment"
        return Resp(200, guessType(f.name), f.bytes,
            mapOf("Content-Disposition" to "$disposition; filename=\"${f.name}\""))
    }

    private fun guessType(name: String) = java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"

    /** Uploaded images by name; other names get a plain square in a colour drawn from the name. */
    fun image(req: Req): Resp {
        val name = URLDecoder.decode(req.path.substringAfter('/').substringAfter('/'), "UTF-8")
        state.images[name]?.let { return Resp(200, guessType(name).takeIf { it.startsWith("image/") } ?: "image/png", it) }
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(name.hashCode() or 0x404040)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        return Resp(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
    }

    // ---- link preview ------------------------------------------------------------------------

    /** Previews come from the seed's link_previews and from this server's own pages; nothing is fetched from outside. */
    fun linkPreview(req: Req): Resp {
        val url = req.query["url"].orEmpty()
        val seeded = state.linkPreviews[url]
        val own = url.startsWith(req.base + "/").takeIf { it }?.let { pageTitle(url.removePrefix(req.base).substringBefore("?")) }
        val body = when {
            seeded != null -> obj("type" to if (seeded["title"]?.jsonPrimitive?.content.isNullOrBlank()) "no_title" else "success",
                "title" to seeded["title"]?.jsonPrimitive?.content.orEmpty(), "url" to url,
                "image" to seeded["image"]?.let { mapOf("url" to it.jsonPrimitive.content) }, "favicon" to mapOf("url" to "${req.base}/icon/favicon.png"))
            own != null -> obj("type" to "success", "title" to own, "url" to url, "favicon" to mapOf("url" to "${req.base}/icon/favicon.png"))
            else -> obj("type" to "no_data", "title" to "", "url" to url, "favicon" to null)
        }
        return Resp.json(body)
    }

    private fun pageTitle(path: String) = when {
        path.endsWith("/authentication_mobile.php") -> "Sign in"
        path.endsWith("/pre_register.php") -> "Sign up"
        path.endsWith("/delete_account.php") -> "Delete your account"
        path.endsWith("/close.php") -> "Done"
        else -> null
    }

    // ---- admin settings one-time code --------------------------------------------------------

    fun generateOnetimeCode(req: Req): Resp {
        val aid = state.sessions[req.cookie("cwssid")]
        if (req.method != "POST" || aid == null || state.sessions[req.field("_t")] != aid) return Resp.json(obj("code" to "UNAUTHORIZED"), 401)
        if (!state.account(aid).admin) return Resp.json(obj("code" to "FORBIDDEN"), 403)
        val code = state.randomToken()
        state.onetimeCodes[code] = aid to state.now() + 60
        return Resp.json(obj("onetimeCode" to code))
    }

    fun authorizeOnetimeCode(req: Req): Resp {
        val (aid, expires) = state.onetimeCodes.remove(req.query["code"]) ?: return Resp.html("Admin settings", "<p>This link is not valid.</p>", 400)
        if (expires < state.now()) return Resp.html("Admin settings", "<p>This link has expired.</p>", 400)
        val token = state.randomToken().also { state.sessions[it] = aid }
        val cookie = mapOf("Set-Cookie" to "cwssid=$token; Path=/; HttpOnly")
        val target = req.query["redirect_url"].orEmpty()
        if (target.startsWith(req.base + "/")) return Resp.redirect(target, cookie)
        val a = state.account(aid)
        val members = state.accounts.values.filter { it.orgId == a.orgId }.joinToString("") { "<li>${html(it.name)} (${html(it.email)})</li>" }
        return Resp.html("Admin settings", "<p>Organization of ${html(a.name)}</p><ul>$members</ul>", headers = cookie)
    }

    // ---- web pages ---------------------------------------------------------------------------

    private fun callback(req: Req, a: Account): Resp {
        val token = state.randomToken().also { a.loginTokens += it }
        val target = req.field("callback")?.takeIf { it.isNotBlank() } ?: "pelnorel://auth/login"
        return Resp.redirect("$target${if ('?' in target) '&' else '?'}login_aid=${a.id}&token=$token")
    }

    private fun hidden(req: Req, vararg names: String) = names.joinToString("") { n ->
        req.field(n)?.let { "<input type=\"hidden\" name=\"$n\" value=\"${html(it)}\">" }.orEmpty()
    }

    private fun loginForm(req: Req, error: String?) = Resp.html("Sign in", (error?.let { "<p class=\"error\">${html(it)}</p>" }.orEmpty()) +
        "<form method=\"post\"><input name=\"email\" type=\"email\" placeholder=\"Email\"><input name=\"password\" type=\"password\" placeholder=\"Password\">" +
        hidden(req, "callback", "lang", "cdid") + "<button>Sign in</button></form>", if (error == null) 200 else 401)

    fun loginPage(req: Req): Resp {
        if (req.method != "POST") return loginForm(req, req.query["mobile_error_code"]?.let { "Sign-in failed ($it). Please try again." })
        val ticket = req.field("mfa_token")?.let { state.mfaTickets[it] }
        if (ticket != null) {
            val a = state.account(ticket.aid)
            val code = req.field("code").orEmpty()
            if (ticket.expires < state.now() || ticket.failures >= 5) return loginForm(req, "The code has expired. Please sign in again.")
            if (code != ticket.code && !a.recoveryCodes.remove(code)) {
                ticket.failures++
                return mfaForm(req, req.field("mfa_token")!!, "The code is not correct.")
            }
            state.mfaTickets.values.remove(ticket)
            return callback(req, a)
        }
        val a = state.accounts.values.firstOrNull { it.email.equals(req.field("email"), true) }
        if (a == null || a.password.isEmpty() || a.password != req.field("password")) return loginForm(req, "Email or password is incorrect.")
        if (a.suspended) return loginForm(req, "This account is suspended.")
        if (a.mfa.isNotEmpty()) {
            val mfaToken = state.randomToken()
            state.mfaTickets[mfaToken] = MfaTicket(a.id, state.code().also { state.outbox += a.email to "Your sign-in code: $it" }, state.now() + 600)
            return mfaForm(req, mfaToken, null)
        }
        return callback(req, a)
    }

    private fun mfaForm(req: Req, mfaToken: String, error: String?) = Resp.html("Two-step verification",
        (error?.let { "<p class=\"error\">$it</p>" }.orEmpty()) + "<p>Enter the code we sent by email, or a recovery code.</p>" +
            "<form method=\"post\"><input name=\"code\"><input type=\"hidden\" name=\"mfa_token\" value=\"$mfaToken\">" +
            hidden(req, "callback") + "<button>Verify</button></form>", if (error == null) 200 else 401)

    fun signUpPage(req: Req): Resp {
        val form = "<form method=\"post\"><input name=\"name\" placeholder=\"Name\"><input name=\"email\" type=\"email\" placeholder=\"Email\">" +
            "<input name=\"password\" type=\"password\" placeholder=\"Password\">" + hidden(req, "callback", "plan", "lang") + "<button>Sign up</button></form>"
        if (req.method != "POST") return Resp.html("Sign up", form)
        val email = req.field("email").orEmpty().trim()
        val error = when {
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "Please enter a valid email address."
            state.accounts.values.any { it.email.equals(email, true) } -> "This email address is already registered."
            req.field("password").orEmpty().length < 8 -> "The password needs at least 8 characters."
            req.field("name").isNullOrBlank() -> "Please enter your name."
            else -> null
        }
        if (error != null) return Resp.html("Sign up", "<p class=\"error\">$error</p>$form", 400)
        val a = state.createAccount(email, req.field("password")!!, req.field("name")!!.trim(), req.field("plan") ?: "free")
        state.accounts.values.filter { email in it.invited }.forEach { inviter -> state.requests += ContactRequest(inviter.id, a.id, "") }
        return callback(req, a)
    }

    /** Needs the session cookie (the app copies it into the page); a POST deletes the account, then goes to the close page. */
    fun deleteAccountPage(req: Req): Resp {
        val aid = state.sessions[req.cookie("cwssid")] ?: return Resp.html("Delete your account", "<p>Please sign in first.</p>", 401)
        val a = state.account(aid)
        if (req.method != "POST") return Resp.html("Delete your account",
            "<p>Delete the account ${html(a.email)} and leave all chats?</p><form method=\"post\">${hidden(req, "lang")}<button>Delete</button></form>")
        state.sessions.values.removeIf { it == aid }
        a.loginTokens.clear()
        a.password = ""
        a.suspended = true
        state.roomsOf(aid).forEach { r ->
            r.members.remove(aid)
            if (r.members.isEmpty() || !r.isGroup) state.rooms.remove(r.id) else state.notifyRoom(r, "m")
        }
        a.contacts.forEach { state.accounts[it]?.contacts?.remove(aid); state.notify(listOf(it), 0, "contact.d", aid) }
        a.contacts.clear()
        state.requests.removeIf { it.from == aid || it.to == aid }
        return Resp.redirect("${req.base}/service/packages/app/close.php?lang=${req.field("lang").orEmpty()}&close_done=1")
    }

    /**
     * The identity provider of an organisation that signs in by SSO: the page the sign-in's SSO
     * answer sends the app's web view to asks the user to confirm; the POST hands the login token to
     * the app as an intent link for its package (the web view's client picks it up).
     */
    fun idpPage(req: Req): Resp {
        val ticket = req.field("ticket").orEmpty()
        val (aid, pkg) = state.ssoTickets[ticket] ?: return Resp.html("Single sign-on", "<p>This sign-in request is not valid.</p>", 400)
        val a = state.account(aid)
        if (req.method != "POST") return Resp.html("Single sign-on", "<p>Sign in to ${html(a.profile["onm"].orEmpty())} as ${html(a.email)}</p>" +
            "<form method=\"post\">${hidden(req, "ticket")}<button>Sign in</button></form>")
        state.ssoTickets.remove(ticket)
        val token = state.randomToken().also { a.loginTokens += it }
        return Resp.redirect("intent://auth/login?login_aid=${a.id}&token=$token#Intent;scheme=pelnorel;package=$pkg;end")
    }

    /** The app opens the closing page without close_done (its deleteAccountUrl): that is the deletion page. */
    fun closePage(req: Req) = if (req.query["close_done"] == "1") Resp.html("Done", "<p>Your account has been deleted. You can close this page.</p>")
        else deleteAccountPage(req)
}
