/*
 * Builds an OkHttp interceptor that stamps each request with client identity and context headers:
 * user agent, a fresh request ID, language, device ID, app state and time zone. Values are
 * gathered from the local stores each time the interceptor runs, so changes take effect on the
 * next request.
 */
package com.valvonix.partners.services.network.interceptor

import android.os.Build
import com.valvonix.partners.domain.interactor.IsAppBackgroundInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.DeviceDataStoreInteractor
import java.util.TimeZone
import java.util.UUID
import okhttp3.Interceptor

class HttpHeaderInteractor {
    private val isAppBackgroundInteractor = IsAppBackgroundInteractor()
    private val deviceDataStoreInteractor = DeviceDataStoreInteractor()
    private val languageInteractor = AppDataStoreInteractor()

    /**
     * Comparing with true treats a null state as foreground.
     */
    private fun getAppStateData(): String = if (isAppBackgroundInteractor.getIsAppBackground() == true) {
        "background"
    } else {
        "foreground"
    }

    private fun getUserAgentData(): String {
        return java.lang.String.format(
            "PartnerApp/%s (%s; Android/%s; ua-version:1)",
            "264951_1.0.8",
            Build.MODEL,
            Build.VERSION.RELEASE
        )
    }

    fun getHttpHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val userAgent = getUserAgentData()
            // A missing device ID is sent as an empty header value.
            val deviceId = deviceDataStoreInteractor.getDeviceId() ?: ""
            val language = languageInteractor.getLanguageOrDefault()
            val appState = getAppStateData()
            val timezoneId = TimeZone.getDefault().id

            // header() replaces any value already set under the same name; the X-Request-ID set
            // here is read back by the Sentry interceptor as parent-request-id.
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header("X-Request-ID", UUID.randomUUID().toString())
                .header("Accept-Language", language)
                .header("X-Device-ID", deviceId)
                .header("X-Device-Type", "android")
                .header("X-App-State", appState)
                .header("X-Timezone", timezoneId)
                .header("X-Client-id", "com.example.partners")
                .build()
                .let { chain.proceed(it) }
        }
    }
}
