// Stands in for the signing parts of the partner backend: HS256 JWTs, RFC 6238 TOTP, the
// reCAPTCHA token check and random codes.
package stub.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Crypto {
    /** Key of every token this server signs. */
    private const val JWT_SECRET = "valvonix-stub-backend-jwt"

    /**
     * The app's reCAPTCHA site key. The reCAPTCHA stand-in (stubs/src/com/google/android/recaptcha) makes a token
     * `<action>.<lowercase hex of HMAC-SHA256(key = site key, message = action)>`; the score is this server's
     * assessment (`State.recaptchaScore`), and one under 0.5 counts as low.
     */
    const val RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"

    private val random = SecureRandom()
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun hmac(alg: String, key: ByteArray, data: String): ByteArray =
        Mac.getInstance(alg).apply { init(SecretKeySpec(key, alg)) }.doFinal(data.toByteArray())

    fun sign(data: String): String = b64.encodeToString(hmac("HmacSHA256", JWT_SECRET.toByteArray(), data))

    fun jwt(claims: Map<String, Any?>): String {
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(Store.gson.toJson(claims).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    /** The claims of a token this server signed, expired or not; null for anything else. */
    fun claims(token: String): JsonObject? {
        val parts = token.split(".")
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        return runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull()
    }

    /** Whether a token was made by the reCAPTCHA client for the app's site key. */
    fun recaptchaValid(token: String?): Boolean {
        val action = token?.substringBeforeLast('.', "") ?: return false
        val sig = hmac("HmacSHA256", RECAPTCHA_SITE_KEY.toByteArray(), action).joinToString("") { "%02x".format(it) }
        return action.isNotEmpty() && token == "$action.$sig"
    }

    fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    fun id(len: Int = 24): String = ByteArray(len).also { random.nextBytes(it) }.let { b64.encodeToString(it) }.take(len)

    private const val B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun base32Secret(): String = (1..32).map { B32[random.nextInt(32)] }.joinToString("")

    private fun base32Decode(s: String): ByteArray {
        var buffer = 0
        var bits = 0
        val out = java.io.ByteArrayOutputStream()
        for (c in s.uppercase().filter { it != '=' }) {
            buffer = (buffer shl 5) or B32.indexOf(c)
            bits += 5
            if (bits >= 8) {
                out.write(buffer shr (bits - 8) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }

    /** RFC 6238: HMAC-SHA1, 30 s steps, 6 digits. */
    fun totp(secret: String, epochSeconds: Long): String {
        val h = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(base32Decode(secret), "HmacSHA1")) }
            .doFinal(ByteBuffer.allocate(8).putLong(epochSeconds / 30).array())
        val o = h.last().toInt() and 0xf
        val v = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return "%06d".format(v % 1_000_000)
    }

    /** Accepts the code of the current step or of one step either side. */
    fun totpMatches(secret: String, code: String?, epochSeconds: Long) =
        (-1..1).any { totp(secret, epochSeconds + it * 30) == code }
}
