package com.valvonix.partners.webview.presentation.view.webview

import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.webview.domain.interactor.WebViewInteractor

/**
 * Supplies ValvonixWebView with session, language and user-agent values. Every call reads the
 * stores again, so tokens that change are picked up on the next page load.
 */
class ValvonixWebViewVM {

    /**
     * UserDataStoreInteractor interactor.
     */
    private val userDataStoreInteractor = UserDataStoreInteractor()

    /**
     * WebViewInteractor interactor.
     */
    private val individualInteractor = WebViewInteractor()

    /**
     * AppDataStoreInteractor interactor.
     */
    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * The function to get the user access token.
     */
    fun getWebViewAccessToken(): String? = userDataStoreInteractor.userSession
        .webViewAccessToken

    /**
     * The function to get the user refresh token.
     */
    fun getWebViewRefreshToken(): String? = userDataStoreInteractor.userSession
        .webViewRefreshToken

    /**
     * The function to get the user agent data.
     */
    fun getWebViewUserAgentData(): String = individualInteractor.getUserAgentData()

    /**
     * The function to get the user language.
     */
    fun getWebViewUserLanguage(): String = appDataStoreInteractor.getLanguageOrDefault()
}
