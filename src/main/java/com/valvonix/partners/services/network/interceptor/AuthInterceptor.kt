/*
 * Adds a bearer Authorization header from the stored user session to each outgoing request, or
 * forwards it unchanged when the token is empty.
 */
package com.valvonix.partners.services.network.interceptor

import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : Interceptor {
    private val userDataStoreInteractor = UserDataStoreInteractor()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read per request, so a newly saved token applies to the next call.
        val accessToken = userDataStoreInteractor.userSession.accessToken
        val newRequest: Request.Builder = chain.request().newBuilder()
        if (accessToken.isNotEmpty()) {
            newRequest.addHeader(
                "Authorization",
                "Bearer $accessToken"
            )
        }
        return chain.proceed(newRequest.build())
    }
}
