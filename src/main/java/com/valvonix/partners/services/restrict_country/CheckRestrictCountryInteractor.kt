/*
 * Decides whether the restricted-country bottom sheet should be shown, and supplies the country
 * name for it. isNeedShowRestrictCountryBS suspends through a chain of checks: first the stored
 * flag and the login state, then it waits for feature flags from the server, then it requests the
 * client IP. getCountryNameByIp only reads the latest cached IP result. setShowRestrictCountryBS
 * writes the flag that the first check reads.
 */
package com.valvonix.partners.services.restrict_country

import com.valvonix.partners.auth.domain.interactor.ClientIpInteractor
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.country.repository.CountriesRepository
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class CheckRestrictCountryInteractor {

    private val clientIpInteractor = ClientIpInteractor()
    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val countryRepository = CountriesRepository

    fun getCountryNameByIp(): String {
        // Falls back to an empty code when no IP result is cached yet; the country name gets the
        // same fallback.
        val countryCode = clientIpInteractor.getUserIpAddressFlow().value?.countryCode ?: ""
        return countryRepository.getLocalizedCountryName(
            countryIso2 = countryCode,
            countryName = clientIpInteractor.getUserIpAddressFlow().value?.countryName ?: ""
        )
    }

    suspend fun isNeedShowRestrictCountryBS(): Boolean {
        val isShowRestrictCountryBS = userDataStoreInteractor.isShowRestrictCountryBs.firstOrNull() ?: false
        // Authorised users, and users whose stored flag is already true, skip the sheet; a store
        // that emits nothing counts as false.
        if (userAuthorisedInteractor.isUserAuthorisedFlow().first() || isShowRestrictCountryBS) return false

        // Wait until the allowed features have been loaded from the server
        allowedFeaturesInteractor.isFeaturesLoadedFromServer().filter { it }.first()
        // The wait above suspends until the loaded flag is true, so this check sees server data;
        // if the flag never turns true, this call never returns.
        if (!allowedFeaturesInteractor.isAllowedFeature(AllowedFeatures.RESTRICTED_COUNTRY_BOTTOM_SHEET_PARTNER)) return false

        return try {
            // The result is discarded: only whether the request throws decides the outcome, so an
            // empty flow still gives true.
            clientIpInteractor.getClientIpAddress().firstOrNull()
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun setShowRestrictCountryBS(isShowRestrictCountryBS: Boolean): Boolean? =
        userDataStoreInteractor.setShowRestrictCountryBs(isShowRestrictCountryBS)
}
