package com.valvonix.partners.webview.presentation.view.webview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView

import com.valvonix.partners.domain.config.interactor.ConfigInteractor

import java.util.TimeZone

/**
 * ValvonixWebView is a customized WebView class.
 */
open class ValvonixWebView : WebView {

    /**
     * Property initializers run before the secondary constructor bodies, so vm is ready when they
     * set the user agent.
     */
    private val vm = ValvonixWebViewVM()

    /**
     * Constructor for ValvonixWebView.
     * @param context Context of the activity or fragment.
     */
    constructor(context: Context) : super(context) {
        settings.userAgentString = vm.getWebViewUserAgentData()

    }

    /**
     * Constructor for ValvonixWebView.
     * @param context Context of the activity or fragment.
     * @param attrs Attrs of the activity or fragment.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        settings.userAgentString = vm.getWebViewUserAgentData()
    }

    /**
     * Constructor for ValvonixWebView.
     * @param context Context of the activity or fragment.
     * @param attrs Attrs of the activity or fragment.
     * @param defStyleAttr DefStyleAttrs of the activity or fragment.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        settings.userAgentString = vm.getWebViewUserAgentData()
    }

    /**
     * Checks whether the host belongs to one of the configured endpoints.
     */
    private fun isSessionHost(host: String?): Boolean {
        // A null or empty host, as with data: or relative URLs, never gets session tokens.
        if (host.isNullOrEmpty()) return false
        val endPoint = ConfigInteractor().config.endPoint
        // The config is read on every call, and only the hosts are compared, case-insensitively.
        // Scheme, port and path of the endpoints are ignored.
        return listOf("${endPoint.webViewUrl}", "${endPoint.baseUrl}").any {
            Uri.parse(it).host.equals(host, ignoreCase = true)
        }
    }

    /**
     * Loads the URL with a timezone header and the session cookies.
     * Session tokens are only set for the configured endpoint hosts.
     * @param url URL to be loaded.
     */
    fun loadUrlNew(url: String) {
        val uri = Uri.parse(url)
        val domainUrl = "${uri.scheme}://${uri.host}"
        val headerMap = HashMap<String, String>()
        // Extra headers passed to loadUrl go only with this first request, not with later
        // navigations inside the page.
        headerMap["X-Timezone"] = TimeZone.getDefault().id
        // Tokens go only to endpoint hosts. The language and mobile_app cookies below are set for
        // any host.
        if (isSessionHost(uri.host)) {
            CookieManager.getInstance().setCookie(
                domainUrl, "access_token=${vm.getWebViewAccessToken()}"
            )
            CookieManager.getInstance().setCookie(
                domainUrl, "refresh_token=${vm.getWebViewRefreshToken()}"
            )
        }
        CookieManager.getInstance().setCookie(
            domainUrl, "accept_language=${vm.getWebViewUserLanguage()}"
        )
        CookieManager.getInstance().setCookie(domainUrl, "mobile_app=empty")
        super.loadUrl(url, headerMap)
    }
}
