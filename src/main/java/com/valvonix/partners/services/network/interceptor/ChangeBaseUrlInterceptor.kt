/*
 * Rewrites the scheme, host, port and path prefix of a request according to its api_url header,
 * choosing among configured base URLs; requests without a known header pass through untouched. The
 * base URL's path segments are placed before the request's own path, so services can be called
 * with relative paths.
 */
package com.valvonix.partners.services.network.interceptor

import android.annotation.SuppressLint
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class ChangeBaseUrlInterceptor : Interceptor {
    private val configInteractor = ConfigInteractor()

    @SuppressLint("LogNotTimber")
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val urlHeader: String?

        val newBaseUrl = when (request.headers["api_url"]) {
            "api_sessions",
            "api_auth_2fa",
            "api_auth_new",
            "api_mfa",
            "api_auth_password",
            "api_login",
            "api_login_2fa",
            "api_create_account",
            "api_custom_menu",
            "api_create_partner",
            "api_auth",
            "api_get_partner" -> configInteractor.config.endPoint.baseUrl
            "config" -> System.getProperty("partners.config_url", "https://api.partners.example/v2/")
            "api_affiliate_articles" -> configInteractor.config.endPoint.articlesPartnerUrl
            else -> null
        }
        if (newBaseUrl != null) {
            val url = URL(newBaseUrl)
            val urlParts = url.path.split("/").dropLastWhile { it.isEmpty() }

            val pathSegments = urlParts
                .filter { it.isNotBlank() }

            val newUrl = request.url.newBuilder()

            // Remove existing path segments
            request.url.pathSegments
                .filter { it.isNotBlank() }
                .forEach { _ ->
                    newUrl.removePathSegment(0)
                }

            // URL.port is -1 when the base URL names no port, so the scheme default is used, e.g.
            // 443 for https.
            newUrl.scheme(url.protocol).host(url.host).port(if (url.port == -1) url.defaultPort else url.port)

            pathSegments.forEach { segment ->
                newUrl.addPathSegment(segment)
            }

            // The request's own path follows the base prefix: /users/me becomes /api/v1/users/me
            // on the new host.
            request.url.pathSegments
                .filter { it.isNotBlank() }
                .forEach { segment ->
                    newUrl.addPathSegment(segment)
                }

            urlHeader = request.headers["api_url"]
            if (urlHeader == "api_config_account") {
                newUrl.addPathSegment("")
            }

            request = request.newBuilder()
                .url(newUrl.build())
                .build()
        }
        return chain.proceed(request)
    }
}
