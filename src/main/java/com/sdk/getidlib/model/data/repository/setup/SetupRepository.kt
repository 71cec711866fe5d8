package com.sdk.getidlib.model.data.repository.setup

import com.sdk.obvizo.model.entity.configuration.ConfigurationResponse
import com.sdk.obvizo.model.entity.configuration.Logo
import com.sdk.obvizo.model.entity.jwt.JwtResponse
import com.sdk.obvizo.model.entity.localization.LocalizationResponse
import retrofit2.Response

/**
 * How the flow was started (server, key, configuration name, locale, the host's ids and labels),
 * what the server set up for it (token, configuration, translations, logo) and the id of the
 * application it sent.
 */
interface SetupRepository {
    val customLogo: Logo?
    val selectedLocale: String?
    fun getApplicationId(): String
    fun setApplicationId(applicationId: String?)
    fun getLocale(): String?
    fun getExternalId(): String?
    fun setExternalId(externalId: String?)
    fun getExtensions(): Map<String, String>?
    fun setExtensions(extensions: Map<String, String>?)
    fun getDeviceId(): String?
    fun setDeviceId(deviceId: String?)
    fun getConfigurationName(): String
    fun setSetupData(apiUrl: String, apiKey: String?, configurationName: String?, locale: String?)
    fun applySettings(configuration: ConfigurationResponse)
    suspend fun getToken(customerId: String?): Response<JwtResponse>
    suspend fun getConfiguration(): Response<ConfigurationResponse>
    suspend fun getTranslations(dictionary: String?): Response<LocalizationResponse>
}
