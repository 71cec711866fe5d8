// Stands in for the app's backends, which can't be had: the partner API behind the `api_url`
// routes, the config, the articles (WordPress), the real-time WebSocket, the ID-verification
// service (sdk/v2 and its liveness socket) and the survey service (mobile-sdk/v1). One
// MockWebServer on 127.0.0.1 serves them all; answers are computed from what it is sent and from
// the in-memory State.
package stub.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLEncoder
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

class StubBackend : Dispatcher() {
    val state = State()
    val server = MockWebServer().also { it.dispatcher = this }
    private val seed = Seed()

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    fun start(port: Int = 0): StubBackend = apply { server.start(InetAddress.getByName("127.0.0.1"), port) }

    fun stop() = server.shutdown()

    /** This server's root, ending in `/`. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    /**
     * Points the app's settings (the system properties read by ChangeBaseUrlInterceptor,
     * NetworkMonitorService, ForceUpdateApkInteractor and SentryInitializer) at this server; call it
     * before the app starts.
     */
    fun useInApp() {
        System.setProperty("partners.config_url", url + "v2/")
        System.setProperty("partners.internet_check_host", "127.0.0.1")
        System.setProperty("partners.internet_check_port", server.port.toString())
        System.setProperty("partners.apk_url", url + "downloads/app-partners-prod-release.apk")
        System.setProperty("partners.sentry_dsn", "")
        System.setProperty("partners.refiner_url", url)
    }

    private class Halt(val response: MockResponse) : Exception()

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
        val call = Call(request)
        try {
            route(call)
        } catch (h: Halt) {
            h.response
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, "InternalError", e.toString())
        }
    }

    inner class Call(val r: RecordedRequest) {
        val url = r.requestUrl!!
        val path = url.encodedPath.trim('/')
        val method = r.method!!
        val text: String = r.body.clone().readUtf8()
        val json: JsonObject? = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
        fun q(name: String) = url.queryParameter(name)
        fun attr(name: String) = json.at("data", "attributes", name)?.str()
        fun header(name: String) = r.getHeader(name)
        private val bearers = r.headers.values("Authorization").map { it.removePrefix("Bearer").trim() }
        private val sessions = bearers.mapNotNull { sessionOf(it) }

        /** The caller's session: a full one first, else one waiting for its MFA step. */
        val session: Session? = sessions.firstOrNull { it.mfaPipeline == null } ?: sessions.firstOrNull()

        /** The signed-in caller; 401 otherwise (which makes the app refresh its token). */
        fun user(): User {
            val s = session?.takeIf { it.mfaPipeline == null } ?: throw Halt(error(401, "Unauthorized", "Access token is missing, expired or revoked"))
            s.lastActivity = state.now()
            return s.user
        }

        /** The user behind any bearer this server signed, even an expired or revoked one. */
        fun anyUser(): User? = bearers.firstNotNullOfOrNull { t -> Crypto.claims(t)?.get("sub")?.str()?.let { sub -> state.users.firstOrNull { it.uid == sub } } }
    }

    private fun sessionOf(token: String): Session? {
        val c = Crypto.claims(token) ?: return null
        if (c["typ"]?.str() !in setOf("access", "mfa") || (c["exp"]?.asLong ?: 0) < state.now().epochSecond) return null
        return state.sessions[c["sid"]?.str()]?.takeIf { it.active }
    }

    // ---------------------------------------------------------------- responses

    /** The survey service: forms by uuid, each showing opens a view, whose submits keep the answers. */
    private fun survey(c: Call, action: String): MockResponse {
        val contact = c.json.at("contact_remote_id")?.str()
        if (action != "identify-user" && contact == null) return ok(mapOf("error" to "Unknown contact"), 400)
        val form = c.json.at("form_uuid")?.str()
        return when (action) {
            "show-form" -> ok(state.surveys[form]?.let { mapOf("form_uuid" to form, "form_html" to it) } ?: emptyMap<String, Any>())
            "mark-form-as-shown" -> ok(mapOf("form_view_uuid" to Crypto.id(12).also { state.surveyViews[it] = form.orEmpty() }))
            "submit-form" -> {
                val view = c.json.at("form_view_uuid")?.str()
                if (state.surveyViews[view] != form) return ok(mapOf("error" to "Unknown form view"), 404)
                state.surveyAnswers += Triple(contact!!, form!!, c.json?.get("contact_attributes")?.toString().orEmpty())
                ok(emptyMap<String, Any>())
            }
            else -> ok(emptyMap<String, Any>())
        }
    }

    private fun ok(body: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(Store.gson.toJson(body))

    /** A JSON:API error, as BodyCallAdapter and ErrorDeserializer read it. */
    private fun error(status: Int, code: String, detail: String, pointer: String? = null, extra: Map<String, Any?> = emptyMap()) =
        ok(mapOf("errors" to listOf(mapOf("status" to "$status", "code" to code, "title" to code, "detail" to detail) +
            (pointer?.let { mapOf("source" to mapOf("pointer" to it)) } ?: emptyMap()))) + extra, status)

    private fun fail(status: Int, code: String, detail: String, pointer: String? = null): Nothing = throw Halt(error(status, code, detail, pointer))

    /** An OAuth error, as LoginRemoteRepository reads it. */
    private fun oauth(status: Int, error: String, description: String, type: String?) =
        ok(mapOf("error" to error, "error_description" to description, "type" to type), status)

    private fun fmt(t: Instant?) = Store.fmt(t)

    // ---------------------------------------------------------------- routing

    private fun route(c: Call): MockResponse {
        val p = c.path
        val m = c.method
        fun on(verb: String, pattern: String): List<String>? =
            if (verb != m) null else Regex(pattern.replace("{}", "([^/]+)")).matchEntire(p)?.groupValues?.drop(1)

        on("GET", "(?:.*/)?usedator/config/MOBILE_PARTNERS")?.let { return ok(config()) }
        on("POST", "v1/auth/token")?.let { return token(c) }
        on("POST", "v1/auth/sign_up/real")?.let { return signUp(c) }
        on("POST", "v1/auth/sign_up/complete")?.let { return completeSignUp(c) }
        on("GET", "v1/auth/me/profile")?.let {
            val u = c.user()
            return ok(mapOf("data" to mapOf("type" to "profiles", "attributes" to mapOf("first_name" to u.firstName, "last_name" to u.lastName, "confirmed_email" to u.email.takeIf { u.confirmedEmail }))))
        }
        on("GET", "v1/accounts/wallet")?.let {
            val u = c.user()
            return ok(mapOf("data" to listOf(mapOf("type" to "wallets", "id" to "${u.wallet}",
                "attributes" to mapOf("number" to "${u.wallet}", "balance" to mapOf("amount" to u.deposit, "currency" to "USD")),
                "links" to mapOf("self" to "${url}v1/accounts/wallet/${u.wallet}")))))
        }
        on("GET", "v1/client_ip")?.let { return ok(mapOf("client_ip" to "127.0.0.1", "iso_code" to state.clientCountry.first, "client_country" to state.clientCountry.second)) }
        on("PUT", "v2/auth/password")?.let { return changePassword(c) }
        on("POST", "v3/auth/password/send_reset_instructions")?.let { return sendReset(c) }
        on("POST", "v2/auth/password/reset")?.let { return resetPassword(c) }
        on("GET", "v1/auth/2fa/status")?.let {
            val u = c.user()
            val totp = when { u.twoFaForbidden || !state.twoFaEnabled -> "forbidden"; u.totpSecret != null -> "enabled"; else -> "available" }
            return ok(mapOf("data" to mapOf("type" to "2fa_status", "attributes" to mapOf("totp" to mapOf("status" to totp), "otp" to mapOf("status" to "available")))))
        }
        on("POST", "v1/mfa/totp/begin")?.let { return totpBegin(c) }
        on("POST", "v1/mfa/totp/credentials")?.let { return totpCredentials(c) }
        on("POST", "v1/mfa/totp/enable")?.let { return totpEnable(c) }
        on("POST", "v1/auth/totp/disable")?.let {
            val u = c.user()
            if (c.json.at("password")?.str() != u.password) fail(422, "IncorrectPassword", "The password is incorrect", "/password")
            u.totpSecret = null
            return ok(emptyMap<String, Any>())
        }
        on("POST", "v1/identify/phone_orders/verification_intent")?.let {
            val u = c.user()
            val number = u.phoneOrder?.number ?: fail(422, "OrderNotExist", "There is no phone number to verify")
            val pl = state.pipeline(u, "verify_phone", listOf("otp_sms", "otp_whatsapp", "otp_telegram", "otp_call_voice"), number)
            return ok(mapOf("data" to mapOf("type" to "verification_intents", "attributes" to mapOf("verification_url" to "v1/mfa/pipelines/${pl.id}"))))
        }
        on("POST", "v1/mfa/pipelines/{}")?.let { return ok(pipelineJson(pipelineFor(c, it[0]))) }
        on("POST", "v1/mfa/pipelines/{}/send")?.let { return pipelineSend(pipelineFor(c, it[0])) }
        on("POST", "v1/mfa/pipelines/{}/verify")?.let { return pipelineVerify(pipelineFor(c, it[0]), c.q("code")) }
        on("POST", "v1/mfa/pipelines/{}/workflows/{}")?.let {
            val pl = pipelineFor(c, it[0])
            pl.workflows.firstOrNull { w -> w.name == it[1] && w.status == "active" && pl.status == "wip" }?.let { w -> pl.current = w }
                ?: fail(422, "WorkflowNotAvailable", "This way of sending the code is not available")
            return ok(pipelineJson(pl))
        }
        on("GET", "v1/user/profile")?.let { return ok(profile(c.user())) }
        on("GET", "v1/user/name")?.let { val u = c.user(); return ok(mapOf("first_name" to u.firstName, "last_name" to u.lastName, "full_name" to "${u.firstName} ${u.lastName}")) }
        on("PATCH", "v1/user/update_locale")?.let { c.user().locale = c.q("locale") ?: fail(422, "InvalidLocale", "locale is required"); return ok(emptyMap<String, Any>()) }
        on("GET", "v1/identify/payment_instruments")?.let {
            return ok(mapOf("data" to c.user().paymentInstruments.map { s -> mapOf("type" to "verification_pses", "attributes" to mapOf("status" to s)) }))
        }
        on("GET", "v1/identify/users/{}")?.let { return ok(identifyUser(owner(c, it[0]))) }
        on("GET", "v1/identify/users/{}/documents")?.let {
            val u = owner(c, it[0])
            return ok(mapOf("data" to u.documents.map { d -> mapOf("attributes" to mapOf("user_uid" to u.uid, "document_number" to d.number,
                "status" to d.status, "comment" to d.comment, "gender" to d.fields["gender"], "first_name" to d.fields["first_name"],
                "last_name" to d.fields["last_name"], "created_at" to fmt(d.createdAt))) }))
        }
        on("POST", "v1/identify/customer_agreements")?.let {
            val u = c.user()
            if (c.json.at("customer_agreement_accepted")?.asBoolean != true) fail(422, "AgreementNotAccepted", "The agreement must be accepted")
            u.customerAgreementRequired = false
            return ok(emptyMap<String, Any>())
        }
        on("GET", "v1/identify/{}_verification_provider/settings")?.let {
            c.user()
            val flow = seed.verificationFlows[it[0]] ?: fail(404, "NotFound", "Unknown verification type ${it[0]}")
            return ok(mapOf("data" to mapOf("id" to it[0], "type" to "verification_provider_settings", "attributes" to mapOf("flow" to flow))))
        }
        on("POST", "v1/identify/emails/update")?.let { return emailUpdate(c) }
        on("POST", "v1/identify/email_orders/confirm")?.let { return emailConfirm(c) }
        on("GET", "v1/identify/phone_confirmation_code_info")?.let {
            val o = c.user().phoneOrder ?: fail(404, "OrderNotExist", "There is no phone order")
            return ok(mapOf("data" to mapOf("attributes" to phoneInfo(o)), "meta" to phoneMeta()))
        }
        on("POST", "v1/identify/phones/orders")?.let { return phoneCreate(c) }
        on("POST", "v1/identify/phones/orders/{}/send_confirmation_code")?.let { return phoneSend(c, it[0]) }
        on("POST", "v1/identify/phones/orders/{}/confirm")?.let { return phoneConfirm(c, it[0]) }
        on("GET", "v1/usedator/features")?.let {
            val phone = c.q("filter[phone_number]")?.filter(Char::isDigit)
            val extra = if (phone?.startsWith("84") == true) listOf("ALLOW_VIETNAM_TRAIL") else emptyList()
            val restricted = if (state.clientCountry.first in seed.restrictedCountries) listOf("RESTRICTED_COUNTRY_BOTTOM_SHEET_PARTNER") else emptyList()
            return ok(mapOf("data" to (state.features + extra + restricted).toList()))
        }
        on("GET", "v1/usedator/banners")?.let { return ok(mapOf("data" to seed.banners(url))) }
        // Served without a session: the bottom bar asks for it on every screen, logged in or not.
        on("GET", "v1/usedator/custom-menu/{}/items")?.let {
            val items = seed.menus(url)[it[0]] ?: fail(404, "NotFound", "Unknown menu ${it[0]}")
            return ok(mapOf("data" to items))
        }
        on("GET", "v1/partner-notifications/inbox_messages")?.let {
            val size = c.q("pagination[size]")?.toIntOrNull() ?: 20
            val number = c.q("pagination[number]")?.toIntOrNull() ?: 1
            return ok(mapOf("data" to c.user().notifications.drop((number - 1) * size).take(size).map(::notificationJson)))
        }
        on("POST", "v1/partner-notifications/inbox_messages/mark_all_as_read")?.let {
            val u = c.user()
            u.notifications.filter { it.readAt == null }.forEach { it.readAt = state.now() }
            return ok(mapOf("data" to u.notifications.map(::notificationJson)))
        }
        on("POST", "v1/partner-notifications/inbox_messages/{}/mark_as_read")?.let {
            val n = c.user().notifications.firstOrNull { n -> n.id == it[0] } ?: fail(404, "NotFound", "No such message")
            if (n.readAt == null) n.readAt = state.now()
            return ok(mapOf("data" to notificationJson(n)))
        }
        on("PUT", "v1/partner-notifications/subscriptions")?.let {
            val u = c.user()
            val device = c.attr("device_id") ?: fail(422, "DeviceIdRequired", "device_id is required", "/data/attributes/device_id")
            val attrs = mapOf("device_id" to device, "user_uid" to u.uid, "endpoint" to c.attr("device_token"),
                "lang" to (c.attr("locale") ?: u.locale), "timezone" to c.attr("timezone"))
            state.subscriptions[device] = attrs
            return ok(mapOf("data" to mapOf("type" to "subscriptions", "id" to device, "attributes" to attrs)))
        }
        on("DELETE", "v1/partner-notifications/subscriptions/{}")?.let {
            val u = c.anyUser() ?: fail(401, "Unauthorized", "A token is required")
            if (state.subscriptions[it[0]]?.get("user_uid") == u.uid) state.subscriptions.remove(it[0])
            return ok(emptyMap<String, Any>())
        }
        on("GET", "v1/auth/users/{}/sessions")?.let { owner(c, it[0]); return ok(sessionsJson(c)) }
        on("DELETE", "v1/auth/users/{}/sessions/all_except_current")?.let {
            val u = owner(c, it[0])
            // Answers with the sessions it ended, whose ids the app drops from its list.
            val ended = state.sessions.values.filter { s -> s.user === u && s.active && s !== c.session && s.mfaPipeline == null }
            val body = sessionsJson(c, ended)
            ended.forEach(state::revoke)
            return ok(body)
        }
        on("POST", "v1/affiliate/partners")?.let { return createPartner(c) }
        on("GET", "v1/affiliate/mobile/partner")?.let { return ok(partnerJson(c.user())) }
        on("GET", "v1/affiliate/mobile/partner/client/check")?.let { return clientCheck(c) }
        on("POST", "v1/partners/create_change_request")?.let {
            val u = c.user()
            val code = c.attr("code")?.trim().orEmpty()
            if (state.partnerByCode(code) == null || u.partner?.promoCode.equals(code, true))
                fail(422, "InvalidCode", "There is no other partner with this code", "/data/attributes/code")
            if (code.equals(u.referrerCode, true)) fail(422, "SameCode", "You already work with this partner", "/data/attributes/code")
            if (u.changeRequests.any { it.status == "initial" }) fail(422, "RequestAlreadyExists", "A request is already waiting for a decision")
            state.newChangeRequest(u, code)
            return ok(emptyMap<String, Any>())
        }
        on("GET", "v1/partners/change_requests")?.let {
            return ok(mapOf("data" to c.user().changeRequests.map { r -> mapOf("type" to "change_requests", "id" to "${r.id}",
                "attributes" to mapOf("id" to r.id, "status" to r.status, "code" to r.code, "timestamp" to r.timestamp.epochSecond, "comment" to r.comment),
                "links" to mapOf("self" to "${url}v1/partners/change_requests/${r.id}")) }))
        }
        on("POST", "v1/partners/cancel_request")?.let {
            val r = c.user().changeRequests.lastOrNull { it.status == "initial" } ?: fail(404, "NotFound", "There is no request to cancel")
            r.status = "canceled"
            return ok(emptyMap<String, Any>())
        }
        // Articles, under config articles_partner_url.
        on("GET", "wp/wp-json/ama-json/mobile-app-partner/frontpage/v1")?.let { return ok(seed.frontPage(url)) }
        // Unlike WordPress, this stub ignores per_page and always serves pages of 10. It sends no
        // X-WP-Total or X-WP-TotalPages headers. A page past the end gives an empty list here,
        // where WordPress answers 400 rest_post_invalid_page_number. Page 0 or below makes drop
        // throw, so the caller gets the stub's 500. A comma-separated categories list such as
        // "11,12", which WordPress accepts, fails toLongOrNull here and so filters nothing.
        on("GET", "wp/wp-json/wp/v2/posts")?.let {
            val page = c.q("page")?.toIntOrNull() ?: 1
            val category = c.q("categories")?.toLongOrNull()
            val posts = seed.posts.filter { category == null || category in it.categories }
            return ok(posts.drop((page - 1) * 10).take(10).map { seed.wpPost(it, url) })
        }
        on("GET", "wp/wp-json/wp/v2/posts/{}")?.let {
            // WordPress answers an unknown post ID with 404 and a body of code, message and
            // data.status. This stub uses the same code but wraps it in the JSON:API errors array
            // that its error helper builds.
            val post = seed.posts.firstOrNull { a -> a.id.toString() == it[0] } ?: fail(404, "rest_post_invalid_id", "Invalid post ID.")
            return ok(seed.wpPost(post, url))
        }
        // The real-time channel.
        on("GET", "ws/v2/users/data")?.let {
            val s = c.q("bearer")?.let(::sessionOf)?.takeIf { it.mfaPipeline == null } ?: return error(401, "Unauthorized", "A valid bearer is required")
            return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { synchronized(state) { if (s.active) s.sockets += webSocket else state.revoke(s) } }
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { synchronized(state) { s.sockets -= webSocket } }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { synchronized(state) { s.sockets -= webSocket } }
            })
        }
        if (p.startsWith("getid")) return getId(c)
        on("POST", "mobile-sdk/v1/{}/{}")?.let {
            state.sdkCalls += p to c.text
            return survey(c, it[1])
        }
        on("GET", "web/.*")?.let {
            return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>${p.removePrefix("web/")}</h1></body></html>")
        }
        on("GET", "v1/static/mobile_app/article_partner.html")?.let {
            return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Article ${c.q("post_id")}</body></html>")
        }
        on("GET", "(?:wp/)?static/{}")?.let {
            return if (it[0].endsWith(".svg")) MockResponse().setHeader("Content-Type", "image/svg+xml").setBody(seed.svg)
            else MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(seed.png))
        }
        on("GET", "downloads/{}")?.let {
            // The body is the seed's 1x1 PNG served under the Android package content type. Unlike
            // a real APK download, it is not a ZIP archive, so it can't be installed or opened as
            // a package.
            return MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(okio.Buffer().write(seed.png))
        }
        return error(404, "NotFound", "No route for $m /$p")
    }

    /** The user named in the path, who must be the caller. */
    private fun owner(c: Call, uid: String): User = c.user().also { if (it.uid != uid) fail(403, "Forbidden", "This belongs to another user") }

    // ---------------------------------------------------------------- config

    private fun config() = mapOf("platforms" to listOf(mapOf("name" to "android",
        "options" to mapOf("2fa_enabled" to state.twoFaEnabled, "android_useful_version" to state.androidUsefulVersion),
        "end_points" to mapOf("base_url" to url, "icon_url" to "${url}static/", "web_view_url" to "${url}web/",
            "articles_partner_url" to "${url}wp/", "websocket" to mapOf("userdator" to "ws://127.0.0.1:${server.port}"),
            "get_id_url" to "${url}getid/"))))

    // ---------------------------------------------------------------- tokens

    private fun token(c: Call): MockResponse {
        val ttl = c.q("access_ttl")?.toLongOrNull() ?: Store.ACCESS_TTL
        return when (c.json.at("grant_type")?.str()) {
            "password" -> login(c, ttl)
            "refresh_token" -> {
                val rt = c.json.at("refresh_token")?.str()
                val s = state.sessions.values.firstOrNull { it.refresh == rt && it.mfaPipeline == null }
                    ?: return oauth(400, "invalid_grant", "The refresh token is invalid", "BadRefreshToken")
                if (!s.active) return oauth(400, "invalid_grant", "The session has ended", "session_expired")
                ok(tokens(s, ttl))
            }
            "urn:am:oauth:grant-type:mfa" -> {
                val s = c.session?.takeIf { it.mfaPipeline?.status == "succeeded" && !it.mfaPipeline!!.exchanged }
                    ?: return error(403, "MfaRequired", "The second factor was not confirmed")
                s.mfaPipeline!!.exchanged = true
                s.mfaPipeline = null
                ok(tokens(s, ttl) + ("expires_in" to ttl))
            }
            else -> oauth(400, "unsupported_grant_type", "Unknown grant type", null)
        }
    }

    private fun login(c: Call, ttl: Long): MockResponse {
        if (!Crypto.recaptchaValid(c.header("rc-token")))
            return oauth(429, "recaptcha_failed", "The reCAPTCHA check failed", "RecaptchaFailed")
        if (state.recaptchaScore < 0.5) return oauth(400, "RecaptchaLowScore", "The reCAPTCHA score is too low", "RecaptchaLowScore")
        val u = state.userByEmail(c.json.at("username")?.str())
        val now = state.now()
        u?.failedLogins?.removeIf { it < now.minusSeconds(900) }
        if (u != null && u.failedLogins.size >= 5) {
            val wait = Duration.between(now, u.failedLogins.first().plusSeconds(900)).toMinutes() + 1
            return oauth(403, "access_denied", "Too many failed attempts. Try again in $wait min.", "PasswordCooldown")
        }
        if (u == null || u.password != c.json.at("password")?.str()) {
            u?.failedLogins?.add(now)
            return oauth(400, "invalid_request", "Wrong email or password", "InvalidCredentials")
        }
        u.failedLogins.clear()
        val s = newSession(c, u)
        if (u.totpSecret != null) {
            val pl = state.pipeline(u, "auth_totp", listOf("totp"), null)
            s.mfaPipeline = pl
            val mfa = Crypto.jwt(mapOf("sub" to u.uid, "jti" to Crypto.id(16), "sid" to s.id, "typ" to "mfa",
                "iat" to now.epochSecond, "exp" to now.epochSecond + 600, "aud" to listOf("mfa")))
            return ok(mapOf("access_token" to mfa, "mfa_required" to true, "mfa_url" to "v1/mfa/pipelines/${pl.id}"))
        }
        return ok(tokens(s, ttl))
    }

    private fun newSession(c: Call, u: User) =
        Session(Crypto.id(16), u, c.header("X-Device-Type"), c.header("User-Agent"), state.now()).also { state.sessions[it.id] = it }

    /** Fresh tokens for a session; the roles are read now, so a new role shows at the next refresh. */
    private fun tokens(s: Session, ttl: Long): Map<String, Any?> {
        val u = s.user
        val now = state.now().epochSecond
        s.refresh = Crypto.id(32)
        fun jwt(typ: String, aud: Any, exp: Long, extra: Map<String, Any?> = emptyMap()) =
            Crypto.jwt(mapOf("sub" to u.uid, "jti" to Crypto.id(16), "sid" to s.id, "typ" to typ, "iat" to now, "exp" to exp, "aud" to aud) + extra)
        return mapOf(
            "access_token" to jwt("access", u.roles.toList(), now + ttl),
            "refresh_token" to s.refresh,
            "two_factor" to if (u.totpSecret != null) "totp" else "",
            "webview_tokens" to mapOf("access_token" to jwt("webview", listOf("webview"), now + ttl), "refresh_token" to Crypto.id(32)),
            "id_token" to jwt("id", "android_app", now + ttl, mapOf("email" to u.email, "name" to "${u.firstName} ${u.lastName}")),
        )
    }

    // ---------------------------------------------------------------- accounts

    private fun signUp(c: Call): MockResponse {
        val email = c.json.at("data", "attributes", "user", "email")?.str()?.trim().orEmpty()
        val first = c.json.at("data", "attributes", "user", "first_name")?.str()?.trim().orEmpty()
        val last = c.json.at("data", "attributes", "user", "last_name")?.str()?.trim().orEmpty()
        val phone = c.json.at("data", "attributes", "user", "phone_number")?.str()?.filter(Char::isDigit).orEmpty()
        val ptr = "/data/attributes/user/"
        if (first.isEmpty()) fail(422, "Blank", "First name can't be blank", ptr + "first_name")
        if (last.isEmpty()) fail(422, "Blank", "Last name can't be blank", ptr + "last_name")
        if (!EMAIL.matches(email)) fail(422, "InvalidEmail", "Email is invalid", ptr + "email")
        if (phone.length !in 7..15) fail(422, "InvalidPhone", "Phone number is invalid", ptr + "phone_number")
        if (email.substringAfter("@").lowercase() in state.quotedEmailDomains) fail(422, "EmailDomainIsQuoted", "Addresses at this domain can't be used", ptr + "email")
        if (state.userByEmail(email) != null) fail(422, "EmailOccupied", "This email is already registered", ptr + "email")
        if (state.users.any { it.phoneIdentity == phone || it.phoneOrder?.number == phone }) fail(422, "PhoneOccupied", "This phone number is already registered", ptr + "phone_number")
        val password = Crypto.id(6).filter(Char::isLetter).padEnd(6, 'x') + Crypto.digits(4)
        val u = state.newUser(email, password, first, last)
        u.phoneOrder = PhoneOrder(Crypto.id(12), phone)
        u.locale = c.header("Accept-Language")?.take(2) ?: "en"
        u.referrerCode = c.attr("promo_code")?.takeIf { state.partnerByCode(it) != null }
        state.send(u.email, "Your account", "Welcome! Your password: $password", password)
        val s = newSession(c, u)
        val t = tokens(s, Store.ACCESS_TTL)
        return ok(mapOf("data" to mapOf("type" to "register_with_real_account", "id" to u.uid, "attributes" to mapOf(
            "created_at" to fmt(u.createdAt), "updated_at" to fmt(u.createdAt),
            "user" to mapOf("username" to u.email, "uuid" to u.uid),
            "authorization" to mapOf("access_token" to t["access_token"], "refresh_token" to t["refresh_token"]),
            "platform_link" to "${url}web/platform/${u.wallet}", "login" to u.wallet))))
    }

    private fun completeSignUp(c: Call): MockResponse {
        val u = c.user()
        val s = c.session!!
        if ("pre_trader" !in u.roles) fail(422, "AlreadyCompleted", "The registration is already complete")
        val refresh = c.json.at("data", "attributes", "tokens", "refresh_token")?.str()
        if (refresh != s.refresh) fail(422, "InvalidToken", "The refresh token does not match", "/data/attributes/tokens/refresh_token")
        val first = c.json.at("data", "attributes", "profile", "first_name")?.str()?.trim().orEmpty()
        val last = c.json.at("data", "attributes", "profile", "last_name")?.str()?.trim().orEmpty()
        val phone = c.json.at("data", "attributes", "profile", "phone_number")?.str()?.filter(Char::isDigit).orEmpty()
        if (first.isEmpty() || last.isEmpty()) fail(422, "Blank", "Name can't be blank", "/data/attributes/profile/first_name")
        if (phone.length !in 7..15) fail(422, "InvalidPhone", "Phone number is invalid", "/data/attributes/profile/phone_number")
        u.firstName = first
        u.lastName = last
        u.phoneOrder = PhoneOrder(Crypto.id(12), phone)
        u.roles -= "pre_trader"
        val t = tokens(s, Store.ACCESS_TTL)
        return ok(mapOf("data" to mapOf("type" to "complete_sign_up", "attributes" to mapOf(
            "tokens" to mapOf("access_token" to t["access_token"], "refresh_token" to t["refresh_token"], "id_token" to t["id_token"]),
            "user" to mapOf("username" to u.email, "uid" to u.uid)))))
    }

    private fun checkNewPassword(password: String?, confirmation: String?, old: String): String {
        val p = "/data/attributes/password"
        if (password.isNullOrEmpty() || password.any(Char::isWhitespace)) fail(422, "PasswordContainsWhitespaces", "The password must not contain spaces", p)
        if (password.length < 8 || password.none(Char::isUpperCase) || password.none(Char::isLowerCase) || password.none(Char::isDigit))
            fail(422, "WeakPassword", "The password needs at least 8 characters with upper and lower case letters and a digit", p)
        if (password == old) fail(422, "SamePassword", "The new password must differ from the old one", p)
        if (password != confirmation) fail(422, "PasswordConfirmationMismatch", "The passwords do not match", "${p}_confirmation")
        return password
    }

    private fun changePassword(c: Call): MockResponse {
        val u = c.user()
        if (c.attr("current_password") != u.password) fail(422, "IncorrectCurrentPassword", "The current password is incorrect", "/data/attributes/current_password")
        u.password = checkNewPassword(c.attr("password"), c.attr("password_confirmation"), u.password)
        return ok(emptyMap<String, Any>())
    }

    private fun sendReset(c: Call): MockResponse {
        val email = c.attr("email")?.trim().orEmpty()
        if (!EMAIL.matches(email)) fail(422, "InvalidEmail", "Email is invalid", "/data/attributes/email")
        state.userByEmail(email)?.let { u ->
            val token = Crypto.id(32)
            state.resetTokens[token] = u to state.now().plusSeconds(3600)
            val link = "${c.attr("redirect_uri") ?: url}?reset_password_token=$token"
            val deepLink = "com.valvonix.partners://reset_password?af_dp=" + URLEncoder.encode(link, "UTF-8")
            state.send(u.email, "Reset your password", "Open $link or, on the phone, $deepLink", token)
        }
        return ok(emptyMap<String, Any>())
    }

    private fun resetPassword(c: Call): MockResponse {
        val token = c.attr("reset_password_token")
        val (u, _) = state.resetTokens[token]?.takeIf { it.second > state.now() }
            ?: fail(422, "InvalidToken", "The reset link is invalid or has expired", "/data/attributes/reset_password_token")
        u.password = checkNewPassword(c.attr("password"), c.attr("password_confirmation"), u.password)
        state.resetTokens.remove(token)
        state.sessions.values.filter { it.user === u && it.active }.forEach(state::revoke)
        return ok(emptyMap<String, Any>())
    }

    // ---------------------------------------------------------------- 2FA and MFA

    private fun totpBegin(c: Call): MockResponse {
        val u = c.user()
        if (u.totpSecret != null) fail(422, "TotpAlreadyEnabled", "Two-factor authentication is already on")
        val stepUp = u.phoneIdentity?.let { state.pipeline(u, "create_totp", listOf("otp_sms", "otp_call_voice"), it) }
        // The app sends the step-up pipeline's id as the workflow id once it succeeds.
        val id = stepUp?.id ?: Crypto.id(16)
        state.totpWorkflows[id] = State.TotpWorkflow(u, if (stepUp != null) "mfa" else "direct", stepUp)
        return ok(mapOf("workflow_id" to id, "strategy" to if (stepUp != null) "mfa" else "direct",
            "mfa_url" to stepUp?.let { "v1/mfa/pipelines/${it.id}" }, "credentials_url" to "v1/mfa/totp/credentials"))
    }

    private fun totpWorkflow(c: Call, u: User): Pair<String, State.TotpWorkflow> {
        val id = c.json.at("workflow_id")?.str()
        val wf = state.totpWorkflows[id]?.takeIf { it.user === u } ?: fail(404, "WorkflowNotExist", "Start enabling two-factor authentication again")
        if (wf.pipeline != null && wf.pipeline.status != "succeeded") fail(403, "MfaRequired", "Confirm the code sent to your phone first")
        return id!! to wf
    }

    private fun totpCredentials(c: Call): MockResponse {
        val u = c.user()
        val (id, wf) = totpWorkflow(c, u)
        val secret = Crypto.base32Secret()
        val at = fmt(state.now())!!
        wf.secret = secret
        wf.generatedAt = at
        val label = URLEncoder.encode("Valvonix Partners:${u.email}", "UTF-8").replace("+", "%20")
        return ok(mapOf("secret" to secret, "signature" to Crypto.sign("$secret|$id|$at"),
            "uri" to "otpauth://totp/$label?secret=$secret&issuer=Valvonix%20Partners", "qr" to null, "generated_at" to at))
    }

    private fun totpEnable(c: Call): MockResponse {
        val u = c.user()
        val (id, wf) = totpWorkflow(c, u)
        val secret = c.json.at("secret")?.str()
        if (wf.secret == null || secret != wf.secret || c.json.at("generated_at")?.str() != wf.generatedAt ||
            c.json.at("signature")?.str() != Crypto.sign("$secret|$id|${wf.generatedAt}")) fail(422, "InvalidSignature", "The secret is not the one issued; start again")
        if (!Crypto.totpMatches(secret!!, c.json.at("code")?.str(), state.now().epochSecond)) fail(422, "InvalidCode", "The code is incorrect")
        u.totpSecret = secret
        state.totpWorkflows.remove(id)
        return ok(emptyMap<String, Any>())
    }

    private fun pipelineFor(c: Call, id: String): Pipeline {
        val pl = state.pipelines[id] ?: fail(404, "PipelineNotExist", "Start again")
        if (c.session?.user !== pl.user) fail(401, "Unauthorized", "A valid token of this user is required")
        return pl
    }

    private fun pipelineJson(pl: Pipeline): Map<String, Any?> {
        val w = pl.current
        val base = "v1/mfa/pipelines/${pl.id}"
        val now = state.now()
        val cooldown = w.cooldownUntil?.takeIf { it > now }
        val mask = pl.phone?.let { "+" + it.take(3) + "*".repeat((it.length - 7).coerceAtLeast(0)) + it.takeLast(4) }
        return mapOf("pipeline" to mapOf("id" to pl.id, "status" to pl.status,
            "workflow" to mapOf("status" to w.status, "name" to w.name, "form" to if (w.name == "totp") "totp" else "otp",
                "options" to mapOf("otp_sent" to (w.code != null), "phone_mask" to mask, "remaining_sendings" to w.sendings,
                    "sending_cooldown_remaining" to (cooldown?.let { Duration.between(now, it).toMillis() / 1000f } ?: 0f),
                    "sending_cooldown_until" to fmt(w.cooldownUntil), "code_expires_at" to fmt(w.codeExpiresAt),
                    "remaining_verifications" to w.verifications, "validation" to mapOf("length" to 6)),
                "url" to base, "send_url" to "$base/send", "verify_url" to "$base/verify"),
            "fallbacks" to pl.workflows.filter { it !== w && it.status == "active" }.map { mapOf("name" to it.name, "url" to "$base/workflows/${it.name}") }))
    }

    private fun pipelineSend(pl: Pipeline): MockResponse {
        val w = pl.current
        fun refuse(status: Int, code: String, detail: String) = error(status, code, detail, extra = pipelineJson(pl))
        if (pl.status != "wip" || w.status != "active" || w.name == "totp") return refuse(422, "SendingNotAllowed", "No code can be sent now")
        if ((w.cooldownUntil ?: Instant.MIN) > state.now()) return refuse(429, "SendingCooldown", "Wait before asking for another code")
        if (w.sendings <= 0) return refuse(422, "SendingsExhausted", "No more codes can be sent this way")
        w.code = Crypto.digits(6)
        w.codeExpiresAt = state.now().plusSeconds(Store.CODE_TTL)
        w.cooldownUntil = state.now().plusSeconds(Store.SEND_COOLDOWN)
        w.sendings--
        w.verifications = Store.CODE_ATTEMPTS
        state.send(pl.phone ?: pl.user.email, w.name, "Your confirmation code: ${w.code}", w.code)
        return ok(pipelineJson(pl))
    }

    private fun pipelineVerify(pl: Pipeline, code: String?): MockResponse {
        val w = pl.current
        if (pl.status != "wip" || w.status != "active") return error(422, "WorkflowNotActive", "This code can't be checked any more", extra = pipelineJson(pl))
        val right = if (w.name == "totp") Crypto.totpMatches(pl.user.totpSecret.orEmpty(), code, state.now().epochSecond)
        else w.code != null && code == w.code && (w.codeExpiresAt ?: Instant.MIN) > state.now()
        if (!right) {
            if (--w.verifications <= 0) w.status = "depleted"
            if (pl.workflows.none { it.status == "active" }) pl.status = "failed"
            return error(422, if (w.code == null && w.name != "totp") "CodeNotSent" else "InvalidCode", "The code is incorrect", extra = pipelineJson(pl))
        }
        w.status = "succeeded"
        pl.status = "succeeded"
        if (pl.purpose == "verify_phone") {
            pl.user.phoneIdentity = pl.phone
            pl.user.phoneOrder = null
        }
        return ok(pipelineJson(pl))
    }

    // ---------------------------------------------------------------- profile and verification

    private fun profile(u: User): Map<String, Any?> {
        val manager = if (u.partner != null) mapOf("name" to "Anna Partner-Manager", "email" to "manager@partners.test", "phone" to "35722000000", "tg" to "anna_manager", "is_tech_manager" to false) else null
        return mapOf("data" to mapOf("type" to "profiles", "links" to mapOf("self" to "${url}v1/user/profile"), "attributes" to mapOf(
            "created_at" to fmt(u.createdAt), "first_name" to u.firstName, "last_name" to u.lastName, "full_name" to "${u.firstName} ${u.lastName}",
            "loyalty_status" to if (u.deposit >= 10_000) "gold" else "basic", "gold_equity" to u.deposit.toLong(), "gold_volume" to 0, "gold_max_volume" to 0,
            "gold_date_of_assignment" to fmt(u.createdAt), "gold_show" to (u.deposit >= 10_000), "office_locale" to u.locale, "office_has_payments" to (u.deposit > 0),
            "country_name" to state.clientCountry.second, "office_total_locked" to u.locked, "partner_manager" to manager,
            "office_refer_a_friend" to mapOf("promo_codes" to listOfNotNull(u.partner?.promoCode), "is_referal" to (u.referrerCode != null),
                "bonus_received" to false, "already_participant" to false, "qualified_to_participate" to false, "hide_menu" to true, "has_partner" to (u.referrerCode != null)),
            "settings" to mapOf("show_premium_analytics" to false), "additional_verification" to mapOf("required" to false, "url" to null),
            "hold_deposits" to false, "hold_withdrawals" to false, "verification_type" to "document")))
    }

    private fun identifyUser(u: User) = mapOf("data" to mapOf("type" to "users", "id" to u.uid, "attributes" to mapOf(
        "uid" to u.uid, "email" to u.email, "name" to "${u.firstName} ${u.lastName}", "first_name" to u.firstName, "last_name" to u.lastName,
        // The address given at sign-up waits for its confirmation as an order until it is confirmed.
        "email_order" to (u.emailOrder?.first ?: u.email.takeUnless { u.confirmedEmail }).let { mapOf("uid" to it?.let { u.uid + "-email" }, "email" to it) },
        "email_identity" to mapOf("uid" to if (u.confirmedEmail) u.uid + "-email" else null, "email" to if (u.confirmedEmail) u.email else null),
        "phone_order" to mapOf("uid" to u.phoneOrder?.id, "number" to u.phoneOrder?.number, "is_mobile" to (u.phoneOrder != null)),
        "phone_identity" to mapOf("uid" to u.phoneIdentity?.let { u.uid + "-phone" }, "number" to u.phoneIdentity),
        "documents" to u.documents.map { mapOf("uid" to it.uid, "status" to it.status, "comment" to it.comment) },
        "customer_agreement_required" to u.customerAgreementRequired)))

    private fun emailUpdate(c: Call): MockResponse {
        val u = c.user()
        if (c.attr("user_uid") != u.uid) fail(403, "Forbidden", "This belongs to another user")
        val email = c.attr("email")?.trim()?.lowercase().orEmpty()
        if (!EMAIL.matches(email)) fail(422, "InvalidEmail", "Email is invalid", "/data/attributes/email")
        if (state.users.any { it !== u && it.email == email }) fail(422, "EmailOccupied", "This email is already registered", "/data/attributes/email")
        val code = Crypto.digits(6)
        u.emailOrder = email to code
        state.send(email, "Confirm your email", "Your confirmation code: $code", code)
        return ok(emptyMap<String, Any>())
    }

    private fun emailConfirm(c: Call): MockResponse {
        val u = c.user()
        val (email, code) = u.emailOrder ?: fail(422, "OrderNotExist", "There is no email to confirm")
        if (c.attr("code")?.trim() != code) fail(422, "InvalidCode", "The code is incorrect", "/data/attributes/code")
        u.email = email
        u.confirmedEmail = true
        u.emailOrder = null
        return ok(emptyMap<String, Any>())
    }

    private fun phoneMeta() = mapOf("code_send_cooldown" to Store.SEND_COOLDOWN, "code_verification_attempts" to Store.CODE_ATTEMPTS)

    /** Codes go by SMS for the first two sends, then by a call. */
    private fun method(sends: Int) = if (sends < 2) "sms" else "call_password"

    private fun phoneInfo(o: PhoneOrder): Map<String, Any?> {
        val left = o.sentAt?.let { Store.SEND_COOLDOWN - Duration.between(it, state.now()).seconds }?.coerceAtLeast(0) ?: 0
        return mapOf("sent_at" to fmt(o.sentAt), "attempts" to o.sends, "cooldown_time_left" to left, "remaining_code_send_cooldown" to left,
            "expired" to expired(o), "otp_delivery_method" to o.sentAt?.let { method(o.sends - 1) }, "next_otp_delivery_method" to method(o.sends),
            "remaining_otp_requests" to 4 - o.sends, "remaining_otp_requests_for_method" to 2 - o.sends % 2,
            "remaining_code_verification_attempts" to o.attemptsLeft)
    }

    private fun expired(o: PhoneOrder) = o.sentAt != null && (o.attemptsLeft <= 0 || o.sentAt!!.plusSeconds(Store.CODE_TTL) < state.now())

    private fun phoneOrder(c: Call, id: String) = c.user().phoneOrder?.takeIf { it.id == id } ?: fail(404, "OrderNotExist", "There is no such phone order")

    private fun phoneCreate(c: Call): MockResponse {
        val u = c.user()
        if (c.attr("user_uid") != u.uid) fail(403, "Forbidden", "This belongs to another user")
        val number = c.attr("number")?.filter(Char::isDigit).orEmpty()
        if (number.length !in 7..15) fail(422, "InvalidPhone", "Phone number is invalid", "/data/attributes/number")
        if (state.users.any { it !== u && it.phoneIdentity == number }) fail(422, "PhoneOccupied", "This phone number is already registered", "/data/attributes/number")
        val o = PhoneOrder(Crypto.id(12), number).also { u.phoneOrder = it }
        return ok(mapOf("data" to mapOf("id" to o.id, "type" to "phone_orders", "attributes" to mapOf("number" to number)), "meta" to phoneMeta()))
    }

    private fun phoneSend(c: Call, id: String): MockResponse {
        val o = phoneOrder(c, id)
        val since = o.sentAt?.let { Duration.between(it, state.now()).seconds } ?: Long.MAX_VALUE
        if (since < Store.SEND_COOLDOWN) fail(429, "CodeSendCooldown", "Wait ${Store.SEND_COOLDOWN - since} s before asking for another code")
        if (o.sends >= 4) fail(422, "OtpRequestsExceeded", "No more codes can be sent to this number")
        o.code = Crypto.digits(4) // the app's phone confirmation takes four digits
        o.sentAt = state.now()
        o.attemptsLeft = Store.CODE_ATTEMPTS
        state.send(o.number, method(o.sends), "Your confirmation code: ${o.code}", o.code)
        o.sends++
        return ok(mapOf("data" to mapOf("attributes" to mapOf("code_sent_at" to fmt(o.sentAt), "attempts" to o.sends,
            "remaining_code_send_cooldown" to Store.SEND_COOLDOWN, "otp_delivery_method" to method(o.sends - 1), "remaining_otp_requests" to 4 - o.sends,
            "remaining_otp_requests_for_method" to 2 - o.sends % 2, "remaining_code_verification_attempts" to o.attemptsLeft)), "meta" to phoneMeta()))
    }

    private fun phoneConfirm(c: Call, id: String): MockResponse {
        val o = phoneOrder(c, id)
        if (o.code == null || expired(o)) fail(422, "CodeExpired", "The code has expired; ask for a new one", "/data/attributes/code")
        if (c.attr("code")?.trim() != o.code) {
            o.attemptsLeft--
            fail(422, "CodeMismatch", "The code is incorrect", "/data/attributes/code")
        }
        val u = c.user()
        u.phoneIdentity = o.number
        u.phoneOrder = null
        return ok(emptyMap<String, Any>())
    }

    // ---------------------------------------------------------------- notifications and sessions

    private fun notificationJson(n: Notification) = mapOf("type" to "inbox_messages", "id" to n.id, "attributes" to mapOf("title" to n.title,
        "body" to n.body, "read_at" to fmt(n.readAt), "created_at" to fmt(n.createdAt), "updated_at" to fmt(n.readAt ?: n.createdAt), "action_url" to n.actionUrl))

    private fun sessionsJson(c: Call, sessions: List<Session>? = null): Map<String, Any?> {
        val u = c.user()
        return mapOf("data" to (sessions ?: state.sessions.values.filter { it.user === u && it.active && it.mfaPipeline == null }).map { s ->
            mapOf("id" to s.id, "attributes" to mapOf("is_current_session" to (s === c.session), "device_type" to s.deviceType, "is_active" to true,
                "last_ip" to "127.0.0.1", "user_agent" to s.userAgent, "signed_in" to fmt(s.signedIn), "last_activity" to fmt(s.lastActivity)))
        })
    }

    // ---------------------------------------------------------------- partners

    private fun createPartner(c: Call): MockResponse {
        val u = c.user()
        val a = "/data/attributes/"
        if (u.partner != null) fail(422, "PartnerAlreadyExists", "You are already a partner")
        val idToken = Crypto.claims(c.attr("id_token").orEmpty())
        if (idToken?.get("typ")?.str() != "id" || idToken["sub"]?.str() != u.uid) fail(422, "InvalidIdToken", "Sign in again to register as a partner", a + "id_token")
        val kind = c.attr("kind")
        if (kind !in setOf("mib", "web")) fail(422, "InvalidKind", "Choose a cooperation model", a + "kind")
        if (c.json.at("data", "attributes", "agreement")?.asBoolean != true) fail(422, "AgreementNotAccepted", "The partner agreement must be accepted", a + "agreement")
        val birthday = runCatching { LocalDate.parse(c.attr("birthday"), DateTimeFormatter.ofPattern("dd.MM.yyyy")) }.getOrNull()
            ?: fail(422, "InvalidBirthday", "Birthday is invalid", a + "birthday")
        if (birthday.plusYears(18) > LocalDate.ofInstant(state.now(), ZoneOffset.UTC)) fail(422, "TooYoung", "Partners must be at least 18 years old", a + "birthday")
        if (c.attr("country").isNullOrBlank()) fail(422, "Blank", "Country can't be blank", a + "country")
        val p = state.newPartner(u, kind!!)
        return ok(mapOf("data" to mapOf("type" to "partners", "id" to p.uuid, "attributes" to mapOf("wallet_id" to p.walletId, "promo_code" to p.promoCode, "kind" to kind))))
    }

    private fun money(cents: Long) = mapOf("currency" to "USD", "fractional" to cents, "amount" to cents / 100.0)

    private fun partnerJson(u: User): Map<String, Any?> {
        val p = u.partner ?: fail(404, "PartnerNotExist", "You are not a partner yet")
        val now = state.now()
        val clients = state.users.filter { it.referrerCode.equals(p.promoCode, true) }.sortedByDescending { it.createdAt }
        val today = LocalDate.ofInstant(now, ZoneOffset.UTC)
        val created = fmt(p.createdAt)
        val code = mapOf("uuid" to p.uuid, "promo_code" to p.promoCode)
        val template = mapOf("uuid" to "tpl-1", "name" to "Standard")
        val agent = if (p.kind == "mib") listOf(mapOf("uuid" to p.uuid + "-a", "created_at" to created, "updated_at" to created, "promo_code" to code,
            "name" to "Agent", "basic_template" to template, "current_template" to template, "activated_at" to created, "default_contract_status" to "active",
            "current_template_updated_at" to created, "remuneration" to money(1000), "min_clients_number" to 5, "min_turnover" to mapOf("lots" to 10, "volume" to 100_000))) else emptyList()
        val cpl = if (p.kind == "web") listOf(mapOf("uuid" to p.uuid + "-l", "created_at" to created, "updated_at" to created, "promo_code" to code,
            "name" to "CPL", "region" to "World", "remuneration" to money(500), "auto_moderation" to true)) else emptyList()
        val cps = if (p.kind == "web") listOf(mapOf("uuid" to p.uuid + "-s", "created_at" to created, "updated_at" to created, "promo_code" to code,
            "name" to "CPS", "region" to "World", "auto_moderation" to true, "template" to template + ("tariff_scales" to listOf(1, 2).map { lvl ->
                mapOf("lvl" to lvl, "deposit_min" to mapOf("currency" to "USD", "fractional" to lvl * 10_000 - 10_000, "amount" to lvl * 100 - 100),
                    "deposit_max" to mapOf("currency" to "USD", "fractional" to lvl * 10_000, "amount" to lvl * 100),
                    "remuneration" to mapOf("currency" to "USD", "fractional" to lvl * 2_000, "amount" to lvl * 20)) }))) else emptyList()
        return mapOf("data" to mapOf("id" to p.uuid, "type" to "partners", "attributes" to mapOf("wallet_id" to p.walletId,
            "paid_remuneration_total" to money(p.payouts.sumOf { it.second }),
            "paid_remuneration_today" to money(p.payouts.filter { LocalDate.ofInstant(it.first, ZoneOffset.UTC) == today }.sumOf { it.second }),
            "new_clients" to clients.count { it.createdAt > now.minus(Duration.ofDays(30)) },
            "last_registrations" to clients.take(10).map { mapOf("wallet_id" to it.wallet, "deposit" to "%.2f".format(java.util.Locale.US, it.deposit), "created" to fmt(it.createdAt)) },
            "agent_licenses" to agent, "cpl_licenses" to cpl, "cps_licenses" to cps)))
    }

    private fun clientCheck(c: Call): MockResponse {
        val p = c.user().partner ?: fail(404, "PartnerNotExist", "You are not a partner yet")
        val wallet = c.q("wallet_id")?.trim()
        val email = c.q("email")?.trim()
        val client = state.users.firstOrNull { it.referrerCode.equals(p.promoCode, true) &&
            (wallet == null || "${it.wallet}" == wallet) && (email == null || it.email.equals(email, true)) && (wallet != null || email != null) }
        return ok(mapOf("data" to mapOf("attributes" to mapOf("wallet_id" to client?.wallet?.toString(),
            "registration_date" to client?.let { LocalDate.ofInstant(it.createdAt, ZoneOffset.UTC).toString() }, "email" to client?.email))))
    }

    // ---------------------------------------------------------------- ID verification (get_id_url)

    /** An error as the SDK's BaseResponse reads it; `errorMessage.name` is the code its presenters check. */
    private fun sdkError(status: Int, name: String, message: String) =
        ok(mapOf("responseCode" to status, "errorMessage" to mapOf("name" to name, "message" to message), "statusCode" to "$status"), status)

    /** The parts of a multipart body by name, as the SDK sends its photos. */
    private fun parts(c: Call): Map<String, ByteArray> {
        val boundary = c.header("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        val reader = okhttp3.MultipartReader(c.r.body.clone(), boundary)
        val parts = mutableMapOf<String, ByteArray>()
        while (true) {
            val part = reader.nextPart() ?: break
            val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1) ?: continue
            parts[name] = part.body.readByteArray()
        }
        return parts
    }

    private fun getId(c: Call): MockResponse {
        state.sdkCalls += c.path to c.text.take(2000)
        val p = c.path.removePrefix("getid/")
        if (p.startsWith("ws/0.5/liveness/")) return liveness(p.substringAfterLast("/"))
        val now = state.now().epochSecond
        if (c.method == "POST" && p == "sdk/v2/token") {
            val key = c.header("x-sdk-key")
            if (key.isNullOrBlank()) return sdkError(401, "InvalidKey", "The SDK key is invalid")
            return ok(mapOf("token" to Crypto.jwt(mapOf("typ" to "sdk", "sid" to Crypto.id(12), "key" to key, "exp" to now + 3600,
                "customerId" to c.json.at("customerId")?.str())), "responseCode" to 200))
        }
        val sid = c.header("Authorization")?.removePrefix("Bearer")?.trim()?.let(Crypto::claims)
            ?.takeIf { it["typ"]?.str() == "sdk" && (it["exp"]?.asLong ?: 0) >= now }?.get("sid")?.str()
            ?: return sdkError(401, "InvalidToken", "The SDK token is invalid or expired")
        fun file() = "file-" + Crypto.id(12)
        val route = c.method + " " + p
        return when {
            route.startsWith("GET sdk/v2/configuration/") -> {
                val name = p.substringAfter("sdk/v2/configuration/")
                if (name !in seed.verificationFlows.values) return sdkError(404, "ConfigurationNotFound", "No flow named $name")
                ok(seed.getIdConfiguration(name, "ws://127.0.0.1:${server.port}/getid/ws", Crypto.jwt(mapOf("typ" to "liveness", "sid" to sid, "exp" to now + 3600))))
            }
            route == "GET sdk/v2/translations" -> {
                val locale = seed.locales.firstOrNull { it["locale"] == c.q("locale") } ?: seed.locales.first { it["default"] == true }
                ok(mapOf("translations" to emptyMap<String, String>(), "locales" to seed.locales, "locale" to locale["locale"], "responseCode" to 200))
            }
            route == "POST sdk/v2/upload" -> {
                if (parts(c)["file"]?.isNotEmpty() != true) return sdkError(400, "FileMissing", "The part \"file\" is required")
                ok(mapOf("fileId" to file(), "responseCode" to 200))
            }
            route == "POST sdk/v2/selfie" -> {
                // An empty picture has no face in it; any other is taken as a live one.
                if (parts(c)["selfie"]?.isNotEmpty() != true) return sdkError(400, "no-face", "No face was found on the selfie")
                val id = file()
                ok(mapOf("fileId" to id, "conclusion" to "ok", "externalError" to null, "errorCode" to null, "responseCode" to 200,
                    "passiveLiveness" to mapOf("fileId" to id, "isAlive" to true, "livenessFeedback" to emptyList<String>(), "success" to true, "signature" to Crypto.sign(id))))
            }
            route == "POST sdk/v2/document" -> {
                // The document is read as one of the first configured country: one side makes a
                // single-page document, two sides a front-back one.
                val sides = parts(c).filterValues { it.isNotEmpty() }
                val (country, types) = seed.getIdCountries.first()
                val composition = if ("back" in sides) "front-back" else "single"
                ok(mapOf("fileIds" to mapOf("front" to sides["front"]?.let { file() }, "back" to sides["back"]?.let { file() }),
                    "conclusion" to if ("front" in sides) "ok" else "front-side-missing", "composition" to composition,
                    "documentType" to types.entries.first { it.value == composition }.key, "issuingCountry" to country, "extractedData" to emptyList<Any>(), "photoIssues" to null, "responseCode" to 200))
            }
            route == "POST sdk/v2/verify" -> verifyApplication(c, sid)
            route == "GET sdk/v2/application" ->
                state.sdkApplications[sid]?.let { ok(it + ("responseCode" to 200)) } ?: sdkError(404, "ApplicationNotFound", "No application was sent with this token")
            route == "POST sdk/v2/event" -> {
                // Screens opened before the application, with a token that already sent one, are told it exists.
                val event = c.json.at("event")
                val again = sid in state.sdkApplications && event.at("stepPhase")?.str() == "started" && event.at("step")?.str() !in setOf("thank-you", "data-check")
                ok(mapOf("responseCode" to if (again) 400 else 200, "statusCode" to "true"))
            }
            else -> sdkError(404, "NotFound", "No route for ${c.method} /${c.path}")
        }
    }

    /**
     * An application names its person by the label or profile field `User UUID`; it becomes a document in review
     * with the form's fields, and the token's checks report what it holds.
     */
    private fun verifyApplication(c: Call, sid: String): MockResponse {
        val app = c.json.at("application")?.asJsonObject ?: return sdkError(400, "BadRequest", "application is required")
        if (sid in state.sdkApplications) return sdkError(400, "ApplicationAlreadyExists", "This token already sent an application")
        fun list(name: String) = app[name]?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
        // The app hands the UUID in as profile data, which the SDK sends as a field of that type.
        val uid = app.at("metadata", "labels", "User UUID")?.str() ?: list("fields").firstOrNull { it.at("fieldType")?.str() == "User UUID" }?.at("content")?.str()
        val u = state.users.firstOrNull { it.uid == uid } ?: return sdkError(400, "UnknownUser", "No user with this UUID")
        if (u.documents.any { it.status == "review" }) return sdkError(400, "ApplicationAlreadyExists", "An application is already in review")
        val faces = list("faces")
        if (faces.any { f -> f.at("signature")?.str()?.let { it != Crypto.sign(f.at("fileId")?.str().orEmpty()) } == true })
            return sdkError(400, "InvalidSignature", "A face's signature does not match its file")
        val fields = list("fields").associate { f -> f.at("category")?.str().orEmpty() to f.at("content")?.str() }
        val id = "app-" + Crypto.id(12)
        u.documents += Document(id, "review", state.now(), fields["document-number"],
            mapOf("first_name" to fields["first-name"], "last_name" to fields["last-name"], "gender" to (fields["sex"] ?: fields["gender"])?.lowercase()))
        val done = mapOf("processingState" to "done", "status" to "approved")
        val checks = mapOf("docCheck" to list("documents").any { it.at("images", "front") != null }, "profileCheck" to fields.isNotEmpty(),
            "faceMatching" to (faces.isNotEmpty() && list("documents").isNotEmpty()), "livenessCheck" to faces.any { it.at("kind")?.str()?.startsWith("liveness") == true })
        state.sdkApplications[sid] = mapOf("id" to id, "processingState" to "done", "servicesResults" to checks.filterValues { it }.mapValues { done })
        return ok(mapOf("applicationId" to id, "responseCode" to 200))
    }

    /** The liveness check: two tasks, each done after a few frames, then the face artifact and success. */
    private fun liveness(jwt: String): MockResponse {
        if (Crypto.claims(jwt)?.get("typ")?.str() != "liveness") return MockResponse().setResponseCode(401)
        val tasks = ArrayDeque(listOf("smile", "turnLeft"))
        var frames = 0
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (text != "giveMeTask") return
                frames = 0
                val task = tasks.removeFirstOrNull()
                if (task != null) webSocket.send("""{"messageType":"task","task":"$task"}""")
                else {
                    val id = "file-" + Crypto.id(12)
                    webSocket.send("""{"messageType":"artifactInfo","artifactInfo":{"kind":"fullFace","fileId":"$id","signature":"${Crypto.sign(id)}"}}""")
                    webSocket.send("""{"messageType":"success"}""")
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                if (++frames == 5) webSocket.send("""{"messageType":"taskComplete"}""")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        })
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")

        /** `main [port]`: serves on 127.0.0.1 until stopped; port 0 or none takes a free one. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = StubBackend().start(args.firstOrNull()?.toInt() ?: 0)
            println("Stub backend at ${stub.url} (config: ${stub.url}v2/usedator/config/MOBILE_PARTNERS)")
            Thread.currentThread().join()
        }
    }
}

internal fun JsonElement?.at(vararg keys: String): JsonElement? =
    keys.fold(this) { e, k -> e?.takeIf { it.isJsonObject }?.asJsonObject?.get(k) }?.takeIf { !it.isJsonNull }

internal fun JsonElement.str(): String? = if (isJsonPrimitive) asString else null
