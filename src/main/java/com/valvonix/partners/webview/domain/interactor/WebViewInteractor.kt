package com.valvonix.partners.webview.domain.interactor

import android.content.Intent
import android.net.Uri
import android.os.Build

import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.domain.repository.WebViewRepository

import kotlinx.coroutines.flow.SharedFlow

/**
 * WebViewInteractor is responsible for handling operations related to the web view.
 * This includes building web view URLs, intent parsing, and relaying activity results.
 */
class WebViewInteractor {

    /**
     * Instance of WebViewRepository to interact with the data layer.
     */
    private val webViewRepository = WebViewRepository()

    /**
     * Instance of ConfigInteractor to retrieve configuration data.
     */
    private val configInteractor = ConfigInteractor()

    /**
     * Instance of AppDataStoreInteractor to get user's preferences.
     */
    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * A SharedFlow of array of Uri objects to get the result of an activity.
     */
    val activityResult: SharedFlow<Array<Uri>?> get() = webViewRepository.activityResult

    /**
     * Retrieves the user agent data with the application version and the system version.
     * @return A string of the user agent data.
     */
    fun getUserAgentData(): String {
        // The app version is a literal here. The same "1.0.8" also appears as utm_term in the
        // transfer and deposit URLs, so change them together.
        return String.format(
            "ValvoNix/%s (%s; Android/%s; ua-version:1; webview:1)",
            "264951_1.0.8",
            android.os.Build.MODEL,
            android.os.Build.VERSION.RELEASE
        )
    }

    /**
     * Function to check if the web view should navigate back.
     * @param webViewParams Parameters of the current web view.
     * @param url The URL for the navigation.
     * @return true for a transfer page reaching the history or success URL, false otherwise.
     */
    fun isNavigationBack(webViewParams: WebViewParams, url: String): Boolean {
        // This is a plain substring match anywhere in the URL, query included, and it applies only
        // to the Transfer screen.
        return webViewParams == WebViewParams.Transfer && (url.contains("operations_history")
                || url.contains("success"))
    }

    /**
     * Function to get the URL of article detail page.
     * @param articleId The id of the article.
     * @return The URL of the article detail page.
     */
    fun getArticleDetailUrl(articleId: Long): String {
        // baseUrl is concatenated directly, so it must end with "/". For articleId 42 the result
        // ends with "article_partner.html?post_id=42".
        return Uri.parse("${configInteractor.config.endPoint.baseUrl}v1/static/mobile_app/"
                + "article_partner.html").buildUpon().appendQueryParameter("post_id",
                    articleId.toString()).build().toString()
    }

    /**
     * Function to set the activity result.
     * @param uris The data of the activity result.
     */
    suspend fun setActivityResult(uris: Array<Uri>?) =
        webViewRepository.setActivityResult(uris = uris)

    /**
     * Function to get the payment method URL.
     * @return The payment method URL.
     */
    fun getPaymentMethodUrl(): String = Uri.parse("${configInteractor.config.endPoint.webViewUrl}"
            + "finance/payment-methods").buildUpon().build().toString()

    /**
     * Function to get the withdrawal URL.
     * @return The withdrawal URL.
     */
    fun getWithdrawalUrl(): String = Uri.parse("${configInteractor.config.endPoint.webViewUrl}"
            + "finance/withdraw").buildUpon().build().toString()

    /**
     * Function to get the transfer URL.
     * @return The transfer URL.
     */
    fun getTransferUrl(): String = Uri.parse("${configInteractor.config.endPoint.webViewUrl}"
            + "finance/transfer").buildUpon()
        .appendQueryParameter("locale", appDataStoreInteractor.getLanguageOrDefault())
        .appendQueryParameter("utm_term", "1.0.8")
        .appendQueryParameter("utm_source", "mobile_android")
        .appendQueryParameter("utm_medium", "app").appendQueryParameter("utm_campaign", "payment")
        .appendQueryParameter("utm_id", "mobile_app").build().toString()

    /**
     * Function to get the deposit URL.
     * @return The deposit URL.
     */
    fun getDepositUrl(): String =
        Uri.parse("${configInteractor.config.endPoint.webViewUrl}finance/deposit").buildUpon()
            .appendQueryParameter("account_type", "wallet")
            .appendQueryParameter("locale", appDataStoreInteractor.getLanguageOrDefault())
            .appendQueryParameter("utm_term", "1.0.8")
            .appendQueryParameter("utm_source", "mobile_android")
            .appendQueryParameter("utm_campaign", "payment")
            .appendQueryParameter("utm_id", "mobile_app").build().toString()

    /**
     * Function to get the finance transaction history.
     * @param uuid The account UUID.
     * @return The finance transaction history URL.
     */
    fun getFinanceTransactionHistory(uuid: String? = null): Uri {
        // webViewUrl is concatenated directly, so it must end with "/". The same holds for every
        // finance and chat URL built here.
        val builder = Uri.parse("${configInteractor.config.endPoint.webViewUrl}"
                + "finance/operations-history").buildUpon()
        // Null and "" are treated alike: the parameter is left out entirely rather than sent
        // empty.
        if (!uuid.isNullOrEmpty()) {
            builder.appendQueryParameter("account_uuid", uuid)
        }
        return builder.build()
    }

    /**
     * Function to get the finance commission compensation.
     * @return The finance commission compensation URL.
     */
    fun getFinanceCommissionCompensation(): Uri =
        Uri.parse("${configInteractor.config.endPoint.webViewUrl}"
                + "finance/commission-compensation").buildUpon().build()

    /**
     * Function to get the finance internal transfers.
     * @return The finance internal transfers URL.
     */
    fun getFinanceInternalTransfers(): Uri =
        Uri.parse("${configInteractor.config.endPoint.webViewUrl}"
                + "finance/transfer").buildUpon().build()

    /**
     * Function to get the chat2desk URL.
     * @return The chat2desk URL.
     */
    fun getChat2DeskUrl(): String =
        Uri.parse("${configInteractor.config.endPoint.webViewUrl}chat2desk.html").buildUpon()
            .build().toString()

    /**
     * Function to parse the URL to an intent.
     * @param url The URL to parse.
     * @return The intent, null if the URL cannot be parsed.
     */
    fun parseUrlToIntent(url: String): Intent? {
        // The when returns on every branch, so only app-scheme URLs, in either form, ever get past
        // this check. Any other scheme, http and https included, yields null.
        if (!url.startsWith("http://com.valvonix.partners//")
            && !url.startsWith("com.valvonix.partners://")
        )
            // tg links open in a new task, tel only prefills the dialer (no call permission
            // needed), and mailto goes to an email composer.
            when (Uri.parse(url).scheme) {
                "tg" -> return Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )

                "tel" -> return Intent(Intent.ACTION_DIAL, Uri.parse(url))
                "mailto" -> return Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                else -> return null
            }
        val urlText = url.replace("http://com.valvonix.partners//", "com.valvonix.partners://")
        // If the target activity is already in the back stack, the activities above it are cleared
        // and it is reused instead of stacked again.
        return Intent(Intent.ACTION_VIEW, Uri.parse(urlText)).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
    }

    /**
     * Function to check if the URL is an image.
     * @param url The URL to check.
     * @return true if the URL is an image, false otherwise.
     */
    fun isImage(url: String): Boolean =
        url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")
}
