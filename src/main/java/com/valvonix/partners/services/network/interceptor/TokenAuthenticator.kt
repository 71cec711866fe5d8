/*
 * Answers OkHttp auth challenges by refreshing the user's access token at most once per token and
 * then replaying the failed request with whatever token is stored. authenticate passes each
 * challenge to authenticateWithLock, which serializes callers on the companion lock and reads the
 * bearer token from the failed request. Only if that token still matches the stored session and is
 * not in usedTokens does it start refreshTokenWithCounter on the IO scope and block until that job
 * ends. refreshToken calls the refresh endpoint through its own client, and setNewSession either
 * saves the new tokens or forces a logout.
 */
package com.valvonix.partners.services.network.interceptor

import android.os.Process

import com.valvonix.partners.common.exception.LogoutException
import com.valvonix.partners.common.exception.RefreshTokenIsActiveException
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.adapter.createGson
import com.valvonix.partners.services.network.api.ApiAuthNew
import com.valvonix.partners.services.network.request.RefreshTokenRequest
import com.valvonix.partners.services.network.response.RefreshTokenResponse

import io.sentry.Breadcrumb
import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.SentryLevel

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class TokenAuthenticator : Authenticator {
    private val userDataStoreInteractor: UserDataStoreInteractor = UserDataStoreInteractor()
    private val coordinatorInteractor by lazy {
        CoordinatorInteractor()
    }

    /**
     * Attempt count within one refresh run; it is reset to 0 right before each run starts.
     */
    private var refreshCounter = 0
    /**
     * Bearer token of the request being answered, copied here so refreshToken can compare it with
     * the stored one and record it in usedTokens.
     */
    private var token: String? = null
    private var parentRequestUrl: String? = null
    private var parentRequestId: String? = null

    companion object {
        const val HEADER_CONTENT_TYPE_VALUE = "application/json"
        const val HEADER_AUTHORIZATION_TYPE = "Bearer "

        val lock = Mutex()
        /**
         * Current refresh job; a new job is launched only when this is null or no longer active.
         */
        private var launchJob: Job? = null
        private val scope = CoroutineScope(Dispatchers.IO)

        /**
         * Tokens a refresh has already been attempted for, shared by all instances; a challenge
         * carrying one of these skips the refresh and only rebuilds the request.
         */
        private val usedTokens: MutableSet<String> = mutableSetOf()

        /**
         * Tags are read from the given instance, so it must be the authenticator whose refresh
         * produced the response; null ids and URLs become empty strings.
         */
        private fun setNewSessionTags(tokenAuthenticator: TokenAuthenticator, scope: IScope) {
            scope.setTag("parent-request-id", tokenAuthenticator.parentRequestId.orEmpty())
            scope.setTag("parent-request-url", tokenAuthenticator.parentRequestUrl.orEmpty())

            scope.setTag("proccess-id", Process.myPid().toString())
        }
    }

    /**
     * The token is read from the store at call time, so a replayed request carries whatever a
     * just-finished refresh saved.
     */
    private fun buildRequest(requestBuilder: Request.Builder): Request {
        val accessToken = userDataStoreInteractor.userSession.accessToken

        return requestBuilder
            .header("Content-Type", HEADER_CONTENT_TYPE_VALUE)
            .header("Authorization", HEADER_AUTHORIZATION_TYPE.plus(accessToken))
            .build()
    }

    private fun logoutApp() {
        coordinatorInteractor.forceLogout()
    }

    private fun refreshToken() {
        val userSession = userDataStoreInteractor.userSession

        // Another thread may already have replaced the token, in which case the stored value
        // differs and no second call is made.
        if (userSession.accessToken != token || userSession.refreshToken.isEmpty()) return

        val baseUrl = ConfigInteractor().config.endPoint?.baseUrl

        // The refresh uses a separate client that runs one request at a time, waits up to 60
        // seconds and does not follow redirects.
        val okHttpClient = OkHttpClient.Builder().apply {
            dispatcher(Dispatcher().apply { maxRequests = 1 })
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            LogDebug(this).addInterceptors()
            addInterceptor(LogHttpIntoSentryInterceptor())
            followRedirects(false)
        }.build()
        val tokenResp = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .build()
            .create(ApiAuthNew::class.java)
            .refreshToken(RefreshTokenRequest(userSession.refreshToken))
            .execute()

        // Recorded only if execute returned, whatever the status code; a thrown exception skips
        // this line.
        TokenAuthenticator.usedTokens.add(token.orEmpty())

        setNewSession(tokenResp)
    }

    private fun refreshTokenWithCounter() {
        try {
            refreshCounter++
            refreshToken()
        } catch (ex: Exception) {
            // Trace: the first attempt sets the counter to 1, and failures recurse at 2, 3 and 4.
            // A fourth failure stops the recursion, so there are four attempts at most. Exceptions
            // are swallowed, and each failed level sleeps one second.
            if (refreshCounter <= 3) {
                refreshTokenWithCounter()
            }

            Thread.sleep(1 * 1000L)
        }

    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return authenticateWithLock(response)
    }

    /**
     * When the response has no bearer header, accessToken is used as the token; with a null
     * response the method still may refresh but always returns null.
     */
    fun authenticateWithLock(response: Response? = null, accessToken: String? = null): Request? {
        synchronized(lock) {
            val breadcrumb = Breadcrumb()
            breadcrumb.type = "debug"
            breadcrumb.level = SentryLevel.INFO
            breadcrumb.setData("this", breadcrumb.toString())
            breadcrumb.setData("proccess-id", Process.myPid().toString())
            Sentry.addBreadcrumb(breadcrumb)
            
            val threadId = Thread.currentThread().name
            Timber.d("TEST_JWT: threadId: ${threadId}; request = ${response?.request}")

            // Without a refresh token, recovery is impossible, so the app is logged out and the
            // request abandoned.
            if (userDataStoreInteractor.userSession.refreshToken.isEmpty()) {
                logoutApp()
                return null
            } else {
                var processedAccessToken = accessToken
                val authHeaderValue = response?.request?.header("Authorization")
                if (authHeaderValue?.startsWith(HEADER_AUTHORIZATION_TYPE) == true) {
                    processedAccessToken = authHeaderValue.removePrefix(HEADER_AUTHORIZATION_TYPE).trim()
                }
                token = processedAccessToken
                parentRequestUrl = response?.request?.url.toString()
                parentRequestId = response?.request?.header("X-Request-ID")

                val userSession = userDataStoreInteractor.userSession

                // All three checks must pass: the token is new, it still matches storage and a
                // refresh token exists.
                if (!usedTokens.contains(token) && userSession.accessToken == token && userSession.refreshToken.isNotEmpty()) {
                    runBlocking {
                        if (launchJob == null || launchJob?.isActive == false) {
                            launchJob = scope.launch {
                                refreshCounter = 0
                                refreshTokenWithCounter()
                            }

                            // join makes the caller wait, while still holding the lock, until the
                            // refresh has finished or given up.
                            launchJob?.join()
                        } else {
                            Sentry.captureException(RefreshTokenIsActiveException(message = "Почему-то логика с рефрешем хочет запуститься 2 раза...")
                            )
                        }
                    }
                }

                // Because responseCount returns 4 whenever a prior response exists, only a first
                // challenge gets a rebuilt request.
                if (responseCount(response) < 3 && userDataStoreInteractor.userSession.refreshToken.isNotEmpty() && response != null) {
                    return buildRequest(response.request.newBuilder())
                } else {
                    return null
                }
            }
        }
    }

    /**
     * Returns 1 without a prior response; otherwise the loop keeps checking the same response and
     * stops at 4.
     */
    private fun responseCount(response: Response?): Int {
        var count = 1
        while (response?.priorResponse != null && count <= 3) {
            count++
        }
        return count
    }

    private fun setNewSession(tokenResp: retrofit2.Response<RefreshTokenResponse>?) {
        fun logInAgain() {
            logoutApp()
            Sentry.captureException(LogoutException("Logout while refresh")) { setNewSessionTags(this, it) }
        }

        fun clearUserSessionAndLogin() {
            // 2xx with a body stores the new tokens, 400 to 403 logs out and reports to Sentry,
            // and other codes or a null response change nothing.
            when (tokenResp?.code()) {
                in 200..299 -> {
                    tokenResp?.body()?.let {
                        userDataStoreInteractor.setTokensBlocking(it)
                    }
                }
                in 400..403 -> {
                    logInAgain()
                }
            }
        }
        clearUserSessionAndLogin()
    }
}
