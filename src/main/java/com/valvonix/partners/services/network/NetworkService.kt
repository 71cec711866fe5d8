/*
 * Builds one Retrofit instance on the client from OkHttpClientFactory, with a Flow call adapter
 * and a Gson converter, and creates from it a proxy for each listed API interface. The constructor
 * keys every proxy by its interface class and hands the map through NetworkInterator to
 * NetworkRepository's companion, where repositories look up their api lazily. That lookup is
 * cached on first read, so this class must be constructed before any repository reads api.
 */
package com.valvonix.partners.services.network

import android.app.Application

import com.valvonix.partners.services.factory.OkHttpClientFactory
import com.valvonix.partners.services.network.adapter.FlowCallAdapterFactory
import com.valvonix.partners.services.network.adapter.createGson
import com.valvonix.partners.services.network.api.ApiAccount
import com.valvonix.partners.services.network.api.ApiAuth2FA
import com.valvonix.partners.services.network.api.ApiAuthNew
import com.valvonix.partners.services.network.api.ApiAuthPassword
import com.valvonix.partners.services.network.api.ApiBanner
import com.valvonix.partners.services.network.api.ApiConfig
import com.valvonix.partners.services.network.api.ApiCustomMenu
import com.valvonix.partners.services.network.api.ApiFeatureService
import com.valvonix.partners.services.network.api.ApiFrontPage
import com.valvonix.partners.services.network.api.ApiLogin
import com.valvonix.partners.services.network.api.ApiMfa
import com.valvonix.partners.services.network.api.ApiNotification
import com.valvonix.partners.services.network.api.ApiPartner
import com.valvonix.partners.services.network.api.ApiPartnership
import com.valvonix.partners.services.network.api.ApiSession
import com.valvonix.partners.services.network.api.ApiUser
import com.valvonix.partners.services.network.api.ApiVerificationDocument
import com.valvonix.partners.services.network.api.ApiVerificationEmail
import com.valvonix.partners.services.network.api.ApiVerificationPhone
import com.valvonix.partners.services.network.api.GetIdApi
import com.valvonix.partners.services.network.interceptor.LogDebug

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkService(application: Application) {

    object OkHttpClientConst {
        const val CONNECT_TIMEOUT = 60L
        const val WRITE_TIMEOUT = 15L
        const val READ_TIMEOUT = 60L
        /**
         * Evaluates to 360.
         */
        const val ACCESS_TTL_FOR_DEBUG = 6 * 60
    }

    /**
     * Holds no state of its own; the map it passes is stored statically, so each new
     * NetworkService replaces the map for later lookups.
     */
    private val networkInteractor = NetworkInterator()

    /**
     * Runs within construction, so the map is registered by the time the constructor returns;
     * LogDebug is initialised before any API is built.
     */
    init {
        LogDebug.init(application)
        networkInteractor.setApis(mapsApi = createApisMap())
    }

    private fun buildApiRetrofit(
    ): Retrofit {

        val retrofit = Retrofit.Builder()

        // Timeouts and interceptors come from OkHttpClientFactory, not from this builder.
        val client = OkHttpClientFactory.okHttpClient

        // Relative endpoint paths in every API interface resolve against this base URL; the Flow
        // adapter factory is consulted before Retrofit's built-in adapters.
        retrofit.baseUrl("https://test.com")
            .client(client)
            .addCallAdapterFactory(FlowCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(createGson()))

        return retrofit.build()
    }

    /**
     * An interface left out of this map has no entry, so a NetworkRepository for it finds nothing;
     * if a key were listed twice, mapOf would keep the last pair.
     */
    private fun createApisMap(): Map<Class<*>, Any> {
        // All proxies share this single Retrofit instance and its client.
        val retrofit = buildApiRetrofit()
        val map = mapOf<Class<*>, Any>(
            ApiLogin::class.java to retrofit.create(ApiLogin::class.java),
            ApiAuthPassword::class.java to retrofit.create(ApiAuthPassword::class.java),
            ApiAccount::class.java to retrofit.create(ApiAccount::class.java),
            ApiAuthNew::class.java to retrofit.create(ApiAuthNew::class.java),
            ApiPartner::class.java to retrofit.create(ApiPartner::class.java),
            ApiUser::class.java to retrofit.create(ApiUser::class.java),
            ApiFeatureService::class.java to retrofit.create(ApiFeatureService::class.java),
            ApiVerificationPhone::class.java to retrofit.create(ApiVerificationPhone::class.java),
            ApiVerificationEmail::class.java to retrofit.create(ApiVerificationEmail::class.java),
            ApiVerificationDocument::class.java to retrofit.create(ApiVerificationDocument::class.java),
            GetIdApi::class.java to retrofit.create(GetIdApi::class.java),
            ApiBanner::class.java to retrofit.create(ApiBanner::class.java),
            ApiPartnership::class.java to retrofit.create(ApiPartnership::class.java),
            ApiNotification::class.java to retrofit.create(ApiNotification::class.java),
            ApiSession::class.java to retrofit.create(ApiSession::class.java),
            ApiAuth2FA::class.java to retrofit.create(ApiAuth2FA::class.java),
            ApiFrontPage::class.java to retrofit.create(ApiFrontPage::class.java),
            ApiConfig::class.java to retrofit.create(ApiConfig::class.java),
            ApiMfa::class.java to retrofit.create(ApiMfa::class.java),
            ApiCustomMenu::class.java to retrofit.create(ApiCustomMenu::class.java),
        )

        return map
    }

}
