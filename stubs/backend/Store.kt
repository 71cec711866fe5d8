// Stands in for the partner backend's storage: the in-memory state the stub server computes its
// answers from, and the outbox of what it "sends" to people.
package stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import okhttp3.WebSocket

class User(
    val uid: String,
    var email: String,
    var password: String,
    var firstName: String,
    var lastName: String,
    val createdAt: Instant,
    val wallet: Long,
    /** The promo code given at sign-up: the partner this client was brought by. */
    var referrerCode: String? = null,
) {
    val roles = linkedSetOf<String>()
    var locale = "en"
    var locked = false
    var confirmedEmail = false
    var emailOrder: Pair<String, String>? = null // email to code
    var phoneOrder: PhoneOrder? = null
    var phoneIdentity: String? = null
    var totpSecret: String? = null
    var twoFaForbidden = false
    var customerAgreementRequired = true
    var deposit = 0.0
    var partner: Partner? = null
    val failedLogins = mutableListOf<Instant>()
    val documents = mutableListOf<Document>()
    val notifications = mutableListOf<Notification>()
    val changeRequests = mutableListOf<ChangeRequest>()
    val paymentInstruments = mutableListOf<String>() // statuses
}

class PhoneOrder(val id: String, val number: String) {
    var code: String? = null
    var sentAt: Instant? = null
    var sends = 0
    var attemptsLeft = Store.CODE_ATTEMPTS
}

class Partner(val kind: String, val walletId: Long, val promoCode: String, val createdAt: Instant) {
    val uuid = Crypto.id(12)
    /** Paid remuneration, in cents, with the time it was paid. */
    val payouts = mutableListOf<Pair<Instant, Long>>()
}

class Session(val id: String, val user: User, val deviceType: String?, val userAgent: String?, val signedIn: Instant) {
    var refresh = Crypto.id(32)
    var active = true
    /** Set while a login waits for its MFA step. */
    var mfaPipeline: Pipeline? = null
    var lastActivity: Instant = signedIn
    val sockets = mutableListOf<WebSocket>()
}

class Document(val uid: String, var status: String, val createdAt: Instant, val number: String?, val fields: Map<String, String?>) {
    var comment: String? = null
}

class Notification(val id: String, val title: String, val body: String, val createdAt: Instant, val actionUrl: String?) {
    var readAt: Instant? = null
}

class ChangeRequest(val id: Int, val code: String, val timestamp: Instant) {
    var status = "initial"
    var comment: String? = null
}

class Workflow(val name: String) {
    var status = "active"
    var code: String? = null
    var codeExpiresAt: Instant? = null
    var cooldownUntil: Instant? = null
    var sendings = if (name == "totp") 0 else 3
    var verifications = 3
}

class Pipeline(val id: String, val user: User, val purpose: String, names: List<String>, val phone: String?) {
    val workflows = names.map { Workflow(it) }
    var current = workflows.first()
    var status = "wip"
    var exchanged = false
}

/** What the server sent to a person: an email address or a phone number, a subject and the text. */
data class Sent(val to: String, val subject: String, val text: String, val code: String?)

object Store {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    const val CODE_ATTEMPTS = 3
    const val SEND_COOLDOWN = 60L
    const val CODE_TTL = 600L
    const val ACCESS_TTL = 3600L
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    fun fmt(t: Instant?): String? = t?.let { LocalDateTime.ofInstant(it, ZoneOffset.UTC).format(stamp) }
}

/** All the state of one server. Every access holds this object's lock. */
class State {
    /** Seconds added to the wall clock, so tests can pass cooldowns and expiries without sleeping. */
    @Volatile var clockOffset = 0L
    /** This server's assessment of each reCAPTCHA token; under 0.5 is a low score. */
    @Volatile var recaptchaScore = 0.9
    fun now(): Instant = Instant.now().plusSeconds(clockOffset)

    val users = mutableListOf<User>()
    val sessions = mutableMapOf<String, Session>()
    val pipelines = mutableMapOf<String, Pipeline>()
    /** workflow_id of a TOTP set-up to its owner, strategy, step-up pipeline and generated secret. */
    val totpWorkflows = mutableMapOf<String, TotpWorkflow>()
    val resetTokens = mutableMapOf<String, Pair<User, Instant>>()
    val subscriptions = mutableMapOf<String, Map<String, Any?>>()
    val outbox = java.util.concurrent.CopyOnWriteArrayList<Sent>()
    /** Calls the ID-verification and survey services received, as path to body. */
    val sdkCalls = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()
    /** The ID-verification applications by the token that sent them, as their checks read them. */
    val sdkApplications = mutableMapOf<String, Map<String, Any?>>()
    /** Survey forms by uuid (their HTML), the views opened, and the answers submitted as (contact, form, answers). */
    val surveys = mutableMapOf("b3b4e0c2-partners-nps" to "<html><body><p>How likely are you to recommend us?</p></body></html>")
    val surveyViews = mutableMapOf<String, String>()
    val surveyAnswers = mutableListOf<Triple<String, String, String>>()

    // Settings the config and the flags carry; tests may change them.
    var twoFaEnabled = true
    var androidUsefulVersion: Int? = null
    var clientCountry = "CY" to "Cyprus"
    val features = linkedSetOf(
        "ALLOW_DOC_VERIFICATION", "ALLOW_PM_VERIFICATION_PARTNER", "MORE_FINANCE_DEPOSIT_PARTNER",
        "MORE_ADMIN_PARTNER", "CHAT_WHATSAPP_PARTNER", "COMMISSION_COMPENSATION_PARTNER",
    )
    val quotedEmailDomains = setOf("mailinator.com", "tempmail.com")
    private var walletSeq = 7_000_100L
    private var changeRequestSeq = 1

    class TotpWorkflow(val user: User, val strategy: String, val pipeline: Pipeline?) {
        var secret: String? = null
        var generatedAt: String? = null
    }

    fun send(to: String, subject: String, text: String, code: String? = null) {
        outbox += Sent(to, subject, text, code)
        println("outbox -> $to [$subject]: $text")
    }

    /** The last thing sent to [to], for runs and tests. */
    fun lastSent(to: String): Sent? = outbox.lastOrNull { it.to.equals(to, true) }

    fun userByEmail(email: String?) = users.firstOrNull { it.email.equals(email?.trim(), true) }

    fun newUser(email: String, password: String, first: String, last: String, vararg roles: String) =
        User(java.util.UUID.randomUUID().toString(), email.trim().lowercase(), password, first, last, now(), walletSeq++)
            .also { it.roles += roles; users += it }

    fun newPartner(user: User, kind: String): Partner =
        Partner(kind, user.wallet, "P" + user.wallet.toString().takeLast(5) + Crypto.digits(2), now())
            .also { user.partner = it; user.roles += "partner" }

    fun partnerByCode(code: String?) = users.firstOrNull { it.partner?.promoCode.equals(code, true) && code != null }

    fun newChangeRequest(user: User, code: String) = ChangeRequest(changeRequestSeq++, code, now()).also { user.changeRequests += it }

    /** A moderator's decision on a document; the person gets a notification. */
    fun moderate(user: User, documentUid: String, status: String, comment: String? = null) {
        val doc = user.documents.first { it.uid == documentUid }
        doc.status = status
        doc.comment = comment
        notify(user, "Document $status", "Your document was $status.", null)
    }

    /** A moderator's decision on a partner-code change; accepting moves the client to that partner. */
    fun decide(user: User, requestId: Int, accept: Boolean, comment: String? = null) {
        val req = user.changeRequests.first { it.id == requestId }
        req.status = if (accept) "accepted" else "rejected"
        req.comment = comment
        if (accept) user.referrerCode = req.code
        notify(user, "Partner code change ${req.status}", "Your request to change the partner code to ${req.code} was ${req.status}.", null)
    }

    fun notify(user: User, title: String, body: String, actionUrl: String?) {
        user.notifications.add(0, Notification(java.util.UUID.randomUUID().toString(), title, body, now(), actionUrl))
    }

    /** Ends a session and tells its open sockets. */
    fun revoke(s: Session) {
        s.active = false
        s.sockets.forEach { it.send("""{"data":[{"type":"session_deleted"}]}"""); it.close(1000, "session_deleted") }
        s.sockets.clear()
    }

    fun pipeline(user: User, purpose: String, names: List<String>, phone: String?) =
        Pipeline(Crypto.id(16), user, purpose, names, phone).also { pipelines[it.id] = it }
}
