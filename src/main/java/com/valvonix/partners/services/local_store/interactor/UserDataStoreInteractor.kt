/*
 * Keeps the signed-in user's session and a set of per-user flags in a key-value store through
 * DataStoreRepository. Each value is read as a Flow and written with a suspend setter. The session
 * is one Gson JSON string under "user_session". userSessionFlow parses it, and userSession blocks
 * for its first value. The uid is never stored; it is taken from the access token payload on each
 * read. clear resets only the session, the blocked flag and the last verification count.
 */
package com.valvonix.partners.services.local_store.interactor

import android.util.Base64
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.services.local_store.repository.DataStoreRepository
import com.valvonix.partners.services.network.response.JsonPayloadResponse
import com.valvonix.partners.services.network.response.RefreshTokenResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserDataStoreInteractor {

    private val dataStore = DataStoreRepository()

    /**
     * Each session emission triggers a fresh blocking session read inside getUserUidFromSession;
     * the emitted value itself is not used.
     */
    val uidFlow
        get() = userSessionFlow.map {
            getUserUidFromSession()
        }
    val uid: String?
        get() = getUserUidFromSession()

    val userSession: UserSession
        get() {
            // Blocks the calling thread until the store emits. A flow that completes without
            // emitting gives an empty UserSession.
            return runBlocking { userSessionFlow.firstOrNull() } ?: UserSession()
        }

    val userSessionFlow
        get() = dataStore.getString("user_session").map {
            mapJsonToUserSession(it)
        }
    /**
     * Reads the current session, sets the restrict-country flag to true, then saves the session
     * with the new twoFactor, in that order.
     */
    suspend fun changeUserSessionTwoFactor(twoFactor: String) {
        val userSession = this.userSession
        userSession.twoFactor = twoFactor
        setShowRestrictCountryBs()
        setUserSession(userSession)
    }

    fun setTokensBlocking(tokens: RefreshTokenResponse) {
        runBlocking {
            // Builds a new session from the response alone, so other UserSession fields take their
            // constructor defaults. A null refresh token or twoFactor becomes "", while the
            // web-view tokens and idToken may stay null.
            val session = UserSession(
                accessToken = tokens.accessToken,
                refreshToken = tokens.refreshToken ?: "",
                twoFactor = tokens.twoFactor ?: "",
                webViewAccessToken = tokens.webViewTokens?.accessToken,
                webViewRefreshToken = tokens.webViewTokens?.refreshToken,
                idToken = tokens.idToken
            )
            setUserSession(session)
        }
    }

    suspend fun setUserSession(value: UserSession) {
        // The whole session is serialized, so each save replaces every session field at once.
        val jsonValue = Gson().toJson(value)
        dataStore.set("user_session", jsonValue)
    }

    suspend fun clear() {
        // Writes a default session instead of removing the key, so readers still parse a valid
        // empty session.
        val jsonValue = Gson().toJson(UserSession())

        dataStore.set("user_session", jsonValue)
        dataStore.set("is_blocked_user", false)
        dataStore.set("last_count_verify_items", 0)
    }

    // Reads the "sub" claim from the payload part of the access token (JWT)
    private fun getUserUidFromSession(): String? {
        val accessToken = userSession.accessToken
        // With no access token there is no uid.
        if (accessToken.isEmpty()) return null

        // A JWT is header.payload.signature, so index 1 is the payload. A token with no dot throws
        // here. Base64url characters are mapped to the standard alphabet.
        val token = accessToken.split(".")[1]
            .replace("-", "+")
            .replace("_", "/")
        val decodedString = Base64.decode(token.toByteArray(), Base64.DEFAULT)
        // Percent-encode every byte so URLDecoder rebuilds the UTF-8 text
        val decodedJson: String = decodedString.joinToString(
            "",
            transform = { "%" + ("00" + Integer.toHexString(it.toInt())).takeLast(2) }
        )

        // The bytes are turned back into UTF-8 text. For example, byte 0xC3 as an Int is -61,
        // giving hex "ffffffc3" and then "c3". Byte 0x0A gives "a", padded to "0a". URLDecoder
        // then decodes "%c3%a9" to "é".
        val stringWithProperNames = URLDecoder.decode(
            decodedJson,
            StandardCharsets.UTF_8.toString()
        )
        // Unlike mapJsonToUserSession, a malformed payload makes Gson throw here, since nothing
        // catches it.
        val type = Gson().fromJson(
            stringWithProperNames,
            JsonPayloadResponse::class.java
        )

        return type.sub
    }

    private fun mapJsonToUserSession(json: String?): UserSession {
        return try {
            // Null JSON makes Gson return null and a parse error is caught. Both cases yield an
            // empty session, so session readers never see an exception.
            val type = object : TypeToken<UserSession>() {}.type
            Gson().fromJson<UserSession>(json, type) ?: UserSession()
        } catch (e: Exception) {
            UserSession()
        }
    }

    // MARK: - User email

    suspend fun setUserEmail(value: String): String? = dataStore.set("user_email", value)

    val userEmail: Flow<String?>
        get() = dataStore.getString("user_email")

    // MARK: - Block User

    suspend fun setBlockedUser(value: Boolean): Boolean? = dataStore.set("is_blocked_user", value)

    /**
     * clear resets this flag to false.
     */
    val isBlockedUserFlow: Flow<Boolean?>
        get() = dataStore.getBoolean("is_blocked_user")

    // MARK: - Date All Verify User

    suspend fun setDateAllVerifyUser(value: Long): Long? = dataStore.set("date_all_verify_user", value)

    val dateAllVerifyUser: Flow<Long?>
        get() = dataStore.getLong("date_all_verify_user")

    // MARK: - Count Verify Items

    suspend fun setCountVerifyItems(value: Int): Int? = dataStore.set("count_verify_items", value)

    val countVerifyItems: Flow<Int?>
        get() = dataStore.getInt("count_verify_items")

    suspend fun setLastCountVerificationItems(value: Int): Int? =
        dataStore.set("last_count_verify_items", value)

    /**
     * clear resets this to 0 but leaves count_verify_items as it is.
     */
    val lastCountVerificationItems: Flow<Int?>
        get() = dataStore.getInt("last_count_verify_items")

    //region restrict country
    suspend fun setShowRestrictCountryBs(value: Boolean = true) =
        dataStore.set("is_show_restrict_country_bs", value)

    /**
     * changeUserSessionTwoFactor sets this to true on every twoFactor change.
     */
    val isShowRestrictCountryBs: Flow<Boolean?>
        get() = dataStore.getBoolean("is_show_restrict_country_bs")

    //endregion restrict country

    //region Onboarding
    suspend fun setNeedToShowOnboardingOnHome(value: Boolean = true) =
        dataStore.set("need_to_show_onboarding", value)

    /**
     * This is a separate key from "is_showed_onboarding", and the two are read and written
     * independently.
     */
    val isNeedToShowedOnboardingOnHome: Flow<Boolean?>
        get() = dataStore.getBoolean("need_to_show_onboarding")

    /**
     * Only ever writes true; nothing here sets it back.
     */
    suspend fun setShowedOnboardingOnHome() = dataStore.set("is_showed_onboarding", true)

    val isShowedOnboardingOnHome: Flow<Boolean?>
        get() = dataStore.getBoolean("is_showed_onboarding")
    //endregion Onboarding

    //region partner_manager
    suspend fun setPartnerManagerName(name: String) = dataStore.set("partner_manager_name", name)
    /**
     * The partner manager keys are not touched by clear, so they outlive a session reset.
     */
    val partnerManagerName: Flow<String?>
        get() = dataStore.getString("partner_manager_name")

    suspend fun setPartnerManagerPhone(phone: String) = dataStore.set("partner_manager_phone", phone)
    val partnerManagerPhone: Flow<String?>
        get() = dataStore.getString("partner_manager_phone")

    suspend fun setPartnerManagerEmail(email: String) = dataStore.set("partner_manager_email", email)
    val partnerManagerEmail: Flow<String?>
        get() = dataStore.getString("partner_manager_email")

    suspend fun setPartnerManagerTelegram(telegram: String) =
        dataStore.set("partner_manager_telegram", telegram)
    val partnerManagerTelegram: Flow<String?>
        get() = dataStore.getString("partner_manager_telegram")

    //endregion partner_manager
}
