/*
 * Keeps the signed-in user's session and derives authorisation checks from it. afterAuth saves the
 * email and session first, then loads the profile and sets the app language from its office
 * locale. The role checks read the stored access token's aud array, and a token that cannot be
 * parsed counts as having no roles. The flows re-check authorisation each time the stored session
 * changes.
 */
package com.valvonix.partners.domain.interactor

import com.valvonix.partners.common.util.Utils
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform

object UserAuthorisedInteractor {

    private val appDataStoreInteractor =
        AppDataStoreInteractor()
    private val userDataStoreInteractor =
        UserDataStoreInteractor()
    private val userProfileInteractor =
        UserProfileInteractor()
    private val languageInteractor =
        LanguageInteractor()

    internal suspend fun afterAuth(email: String, userSession: UserSession) {
        userDataStoreInteractor.setUserEmail(email)
        userDataStoreInteractor.setUserSession(userSession)

        // The profile is requested before its officeLocale is read, and a null locale is passed on
        // unchanged.
        userProfileInteractor.getUserProfileData()
        val locale = userProfileInteractor.getUserProfile()?.officeLocale
        languageInteractor.setLocalLanguageByOfficeLocale(locale, true)
    }

    /**
     * A null session gives false, and so does one equal to three empty strings and two nulls.
     */
    private fun isNotEmptyUserSession(userSession: UserSession?) = userSession?.let {
        it != UserSession("", "", "", null, null)
    } ?: false

    fun isExistRolePartner() = (Utils.parseJwtAudArray(
        userDataStoreInteractor.userSession.accessToken
    ) ?: emptyList())
        .contains("partner")

    fun isExistRolePartnerFriend() = (Utils.parseJwtAudArray(
        userDataStoreInteractor.userSession.accessToken
    ) ?: emptyList())
        .contains("partner_fr")

    fun isExistRolePreTrader() = (Utils.parseJwtAudArray(
        userDataStoreInteractor.userSession.accessToken
    ) ?: emptyList())
        .contains("pre_trader")

    fun isUserAuthorised(): Boolean = userDataStoreInteractor.userSession.let {
        return@let isNotEmptyUserSession(it)
    }

    fun isUserAuthorisedFlow(): Flow<Boolean> =
        userDataStoreInteractor
            .userSessionFlow
            .mapNotNull { isNotEmptyUserSession(it) }

    /**
     * Each emission re-reads the stored session rather than using the emitted value, and also
     * requires the partner role.
     */
    fun isUserAuthorisedFullyFlow(): Flow<Boolean> =
        isUserAuthorisedFlow()
            .transform { emit(isUserAuthorised() && isExistRolePartner()) }
}
