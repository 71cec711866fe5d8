/*
 * Keeps the set of permitted features and a country code taken from the user's phone number. Reads
 * use the state flows on the AllowedFeaturesRepository type, while local toggles and server
 * results are written through a repository instance held here. updateFeatureFromServer stores the
 * remote list, and changeUserModel refreshes the country code.
 */
package com.valvonix.partners.domain.allowed_features.interactor

import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.allowed_features.repository.AllowedFeaturesRemoteRepository
import com.valvonix.partners.domain.allowed_features.repository.AllowedFeaturesRepository
import com.valvonix.partners.domain.country.repository.CurrentCountryCodeRepository
import com.valvonix.partners.domain.user.entity.UserModel
import com.valvonix.partners.services.network.response.emptyAllowedFeaturesResponse
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.util.Locale

class AllowedFeaturesInteractor {
    private val allowedFeaturesRepository = AllowedFeaturesRepository()
    private val allowedFeaturesRemoteRepository = AllowedFeaturesRemoteRepository()
    private val vietnamTrailFeatureInteractor = VietnamTrailFeatureInteractor
    private val currentCountryCodeRepository = CurrentCountryCodeRepository
    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    /**
     * Prefers the identity number over the order number; a plus is prepended and no region is
     * passed, so parsing relies on the international prefix.
     */
    private fun updateCurrentCountryCode(userModel: UserModel) {
        val phoneNumberWithoutPlus = userModel.data?.attributes?.phoneIdentity?.number
            ?: userModel.data?.attributes?.phoneOrder?.number
        val phoneNumber = phoneUtil.parse("+" + phoneNumberWithoutPlus, null)
        // For example, a number starting +84 gives "VN", stored as "vn"; an unresolved region
        // gives "zz". Locale.ROOT keeps the result independent of device locale.
        val countryCode = phoneUtil.getRegionCodeForNumber(phoneNumber)?.lowercase(Locale.ROOT) ?: "zz"
        currentCountryCodeRepository.setData(countryCode)
    }

    fun changeUserModel(userModel: UserModel) {
        updateCurrentCountryCode(userModel)
    }


    fun allowedFeatures(): StateFlow<Set<AllowedFeatures>> = AllowedFeaturesRepository.allowedFeatures

    fun allowedFeaturesFromServer(): StateFlow<Set<AllowedFeatures>> = AllowedFeaturesRepository.allowedFeaturesFromServer

    /**
     * Reads only the server-sourced set, so setFeature toggles do not change this answer.
     */
    fun isAllowedFeature(feature: AllowedFeatures): Boolean = AllowedFeaturesRepository.allowedFeaturesFromServer.value.contains(feature)

    fun isAllowedFeatureFlow(feature: AllowedFeatures): Flow<Boolean> = AllowedFeaturesRepository.allowedFeaturesFromServer.map { it.contains(feature) }

    fun isFeaturesLoadedFromServer(): Flow<Boolean> = AllowedFeaturesRepository.isFeaturesLoadedFromServer

    fun setFeature(feature: AllowedFeatures, allowed: Boolean) {
        if (allowed) {
            allowedFeaturesRepository.add(feature)
        } else {
            allowedFeaturesRepository.remove(feature)
        }
    }

    fun subscribeChangeFeature(coroutineScope: CoroutineScope) {
        vietnamTrailFeatureInteractor.subscribeVietnamTrailFeature(coroutineScope)
    }

    suspend fun updateFeatureFromServer(phoneNumber: String?) {
        // catch covers upstream failures only: the error is printed and an empty response is
        // emitted, so the stored server set is still replaced; exceptions thrown inside collect
        // reach the caller.
        allowedFeaturesRemoteRepository.getAllowedFeaturesFlow(phoneNumber).catch {
            it.printStackTrace()
            emit(emptyAllowedFeaturesResponse)
        }.collect {
            allowedFeaturesRepository.setFeatureFromServer(it.data)
        }
    }
}
