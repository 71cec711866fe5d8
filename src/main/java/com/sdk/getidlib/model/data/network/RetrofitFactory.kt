package com.sdk.getidlib.model.data.network

import android.os.Build
import android.util.Log

import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.service.AppService
import com.sdk.getidlib.model.data.service.JwtService

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.sdk.obvizo.model.data.network.RequestUtilsOptions

class RetrofitFactory(
    private val storage: StorageComponent,
    private val botDetectionRepository: BotDetectionRepository
) {

    fun appService(): AppService = initRetrofit().create(AppService::class.java)

    fun appJwtService(): JwtService = initRetrofitJwt().create(JwtService::class.java)

    private fun initRetrofit() = Retrofit.Builder()
        .baseUrl(storage.setupState.apiUrl)
        .client(makeOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun initRetrofitJwt() = Retrofit.Builder()
        .baseUrl(storage.setupState.apiUrl)
        .client(makeOkHttpClientWithApiKey())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private fun makeOkHttpClient() = OkHttpClient.Builder()
        .addInterceptor(makeLoggingInterceptor())
        .addInterceptor(makeBaseInterceptor())
        .addInterceptor(makeBotDetectionInterceptor())
        .addInterceptor(makeUAInterceptor())
        .connectTimeout(90, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(90, TimeUnit.SECONDS)
        .build()

    private fun makeOkHttpClientWithApiKey() = OkHttpClient.Builder()
        .addInterceptor(makeLoggingInterceptor())
        .addInterceptor(makeApiKeyInterceptor())
        .addInterceptor(makeBotDetectionInterceptor())
        .build()

    private fun makeLoggingInterceptor() = HttpLoggingInterceptor()
        .apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

    fun makeBaseInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
            addHeaders(builder)
            chain.proceed(builder.build())
        }
    }

    /**
     * Adds the API key headers to every request.
     */
    fun makeApiKeyInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
            addHeadersWithApiKey(builder)
            chain.proceed(builder.build())
        }
    }

    private fun makeUAInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
            val userAgent = System.getProperty("http.agent").orEmpty()
            Log.d("User-Agent on token", userAgent)
            builder.header("User-Agent", userAgent)
            chain.proceed(builder.build())
        }
    }

    /**
     * Applies the SDK's bot detection logic to outgoing HTTP requests.
     *
     * This method synchronously fetches a bot detection token based on the request's action path
     * (appended to `/sdk/v2`). If the token is valid (non-empty), it is added as headers to the request.
     *
     * **Excluded from bot detection:**
     * - Requests whose URL contains `event`.
     */
    fun makeBotDetectionInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()

            runBlocking {
                if (chain.isEventEndpoint()) {
                    return@runBlocking
                }

                var token = ""
                val action = ("/sdk/v2" + chain.actionPath()).substringBefore("?")

                withContext(Dispatchers.IO) {
                        async {
                            token = botDetectionRepository.executeBotCheck(action)
                        }
                    }
                    .await()

                if (token.isNotEmpty()) {
                    addBotDetectionHeader(builder, token, action)
                    Log.d("", "BOT DETECTION HEADER ADDED: action: $action")
                }
            }

            chain.proceed(builder.build())
        }
    }

    /**
     * Adds base SDK headers.
     *
     * This method ensures that outgoing requests carry metadata
     * such as the schema version, SDK version, platform identifier, and
     * the stored JWT for authorization.
     *
     * @param builder A reference to [Request.Builder] to append headers to.
     */
    private fun addHeaders(builder: Request.Builder): Request.Builder {
        return builder.headers(headers)
    }

    /**
     * Adds base SDK headers but without JWT.
     *
     * This method ensures that outgoing requests carry metadata
     * such as the schema version, SDK version, platform identifier, and
     * the ApiKey.
     *
     * @param builder A reference to [Request.Builder] to append headers to.
     */
    private fun addHeadersWithApiKey(builder: Request.Builder): Request.Builder {
        return builder.headers(headersWithApiKey)
    }

    private val headers: Headers
        get() {
            val headersBuilder = Headers.Builder()

            for (header in RequestUtilsOptions().getRequestHeaders()) {
                headersBuilder[header.first] = header.second
            }
            headersBuilder["Authorization"] = "Bearer ${storage.preferences.jwt}"
            headersBuilder["x-schema-version"] = "2.0.0"
            headersBuilder["x-sdk-version"] = "3.2.17"
            headersBuilder["x-sdk-platform"] = "android"
            return headersBuilder.build()
        }

    private val headersWithApiKey: Headers
        get() {
            val headersBuilder = Headers.Builder()

            for (header in RequestUtilsOptions().getRequestHeadersWithApiKey(
                storage.setupState.apiKey
            )
            ) {
                headersBuilder[header.first] = header.second
            }
            headersBuilder["x-schema-version"] = "2.0.0"
            headersBuilder["x-sdk-version"] = "3.2.17"
            headersBuilder["x-sdk-platform"] = "android"
            return headersBuilder.build()
        }

    /**
     * Adds a custom header with a token generated by the bot detection module.
     *
     * Two headers are added:
     * - `x-sdk-botlens-token`: The generated bot detection token.
     * - `x-sdk-botlens-action`: The corresponding action name that identifies the request flow.
     *
     * @param builder The [Request.Builder] to add the headers to.
     * @param token The bot detection token retrieved from the repository.
     * @param action The action name used for the bot detection logic.
     */
    private fun addBotDetectionHeader(
        builder: Request.Builder,
        token: String,
        action: String
    ) {
        builder.addHeader("x-sdk-botlens-token", token)
        builder.addHeader("x-sdk-botlens-action", action)
    }

    private val userAgent: String
        get() {
            val android = Build.VERSION.RELEASE
            val device = Build.DEVICE
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            return "GetId/1.0.0 (Android $android; $device; $model; $manufacturer)"
        }

    private fun Interceptor.Chain.actionPath(): String =
        request().url.toString().substringAfter("sdk/v2")

    private fun Interceptor.Chain.isEventEndpoint(): Boolean =
        request().url.toString().contains("event")
}
