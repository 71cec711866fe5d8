package com.sdk.getidlib.model.data.repository.setup

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.SetupState
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.obvizo.model.entity.configuration.ConfigurationResponse
import com.sdk.obvizo.model.entity.configuration.Logo
import com.sdk.obvizo.model.entity.jwt.JwtResponse
import com.sdk.obvizo.model.entity.localization.LocalizationResponse
import retrofit2.Response

class SetupRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val setupState: SetupState,
    private val botDetectionRepository: BotDetectionRepository
) : SetupRepository {

    override val customLogo: Logo? get() = setupState.logo

    override val selectedLocale: String? get() = setupState.selectedLocale

    override fun getApplicationId(): String = setupState.applicationId

    override fun setApplicationId(applicationId: String?) {
        setupState.applicationId = applicationId.orEmpty()
    }

    override fun getLocale(): String? = setupState.locale

    override fun getExternalId(): String? = setupState.externalId

    override fun setExternalId(externalId: String?) {
        setupState.externalId = externalId
    }

    override fun getExtensions(): Map<String, String>? = setupState.metadataExtensions

    override fun setExtensions(extensions: Map<String, String>?) {
        setupState.metadataExtensions = extensions
    }

    override fun getDeviceId(): String? = setupState.deviceId

    override fun setDeviceId(deviceId: String?) {
        setupState.deviceId = deviceId
    }

    override fun getConfigurationName(): String = setupState.configurationName

    /**
     * The server URL needs its trailing slash for Retrofit; an absent key keeps the default one.
     */
    override fun setSetupData(apiUrl: String, apiKey: String?, configurationName: String?, locale: String?) {
        setupState.apiUrl = if (apiUrl.endsWith("/")) apiUrl else "$apiUrl/"
        apiKey?.let { setupState.apiKey = it }
        setupState.configurationName = configurationName.orEmpty()
        setupState.locale = locale
        setupState.selectedLocale = locale
    }

    /**
     * Keeps the configuration's logo and starts bot detection when the configuration enables it.
     */
    override fun applySettings(configuration: ConfigurationResponse) {
        setupState.logo = configuration.settings?.logo
        val botLens = configuration.platformSpecific.settings?.botLens
        if (botLens?.enabled == true && !botLens.key.isNullOrEmpty()) {
            botDetectionRepository.initializeBotDetectionClient(botLens.key)
        }
    }

    override suspend fun getToken(customerId: String?): Response<JwtResponse> =
        networkComponent.appJwtService().getToken(mapOf("customerId" to customerId))

    override suspend fun getConfiguration(): Response<ConfigurationResponse> =
        networkComponent.appService().getConfiguration(setupState.configurationName)

    override suspend fun getTranslations(dictionary: String?): Response<LocalizationResponse> =
        networkComponent.appService().getTranslations(dictionary, setupState.locale)
}
