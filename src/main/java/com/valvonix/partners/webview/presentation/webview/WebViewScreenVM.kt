/*
 * Holds the state for one web view screen. The title, subtitle, alignment and URL come from the
 * WebViewParams variant and go into one MutableStateFlow, exposed read-only as uiState. The state
 * also carries references to this class's methods, so the view reports web view lifecycle, file
 * picker requests, URL loads and image saves back through them. On construction it runs a token
 * step on the IO dispatcher and then sets isRefreshedToken, and it separately forwards activity
 * results to the stored ValueCallback. Navigation, intents and snackbars all go through
 * CoordinatorInteractor.
 */
package com.valvonix.partners.webview.presentation.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.ValueCallback
import android.webkit.WebStorage
import androidx.compose.ui.text.style.TextAlign
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.interactor.SaveFileInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.model.SnackbarData
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.interceptor.TokenAuthenticator
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.domain.interactor.WebViewInteractor
import com.valvonix.partners.webview.presentation.view.webview.ValvonixWebView
import com.valvonix.uikit.design_system.view.snackbar.SnackbarIconType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * coroutineScope owns both coroutines started in init, so cancelling it also stops activity
 * results from reaching the file picker callback.
 */
class WebViewScreenVM(
    val coroutineScope: CoroutineScope,
    val screenParams: WebViewParams
) {

    private val webViewInteractor = WebViewInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val tokenAuthenticator = TokenAuthenticator()
    private val userAuth = UserAuthorisedInteractor

    /**
     * Properties initialise in declaration order, and getTitle and getUrl use resourceInteractor
     * and webViewInteractor. Those fields must stay declared above this one, or they are still
     * null when the initial state is built. onClickShare is non-null only for Articles.
     */
    private val _uiStateFlow = MutableStateFlow(
        WebViewScreenUiState(
            title = getTitle(screenParams),
            subtitle = getSubtitle(screenParams),
            textAlign = getTextAlign(screenParams),
            url = getUrl(screenParams),
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onAction = ::navigateTo,
            valvonixWebView = null,
            onSetValvonixWebView = ::onSetValvonixWebView,
            onDestroyValvonixWebView = ::onDestroyValvonixWebView,
            onShowFilePicker = ::onShowFilePickerAndGetContent,
            valueCallback = null,
            saveImageToGallery = ::saveImageToGallery,
            onSaveFile = ::onSaveFile,
            isHandleUrlNavigation = ::isHandleUrlNavigation,
            onBack = ::onBack,
            onClickShare = (screenParams as? WebViewParams.Articles)?.onClickShare,
            image = null,
            onCloseImage = ::onCloseImage
        )
    )

    val uiState = _uiStateFlow.asStateFlow()

    init {
        // Chat2Desk never gets the bearer token step, and neither does any screen whose stored
        // access token is empty.
        val isNeedBearerToken = screenParams !is WebViewParams.Chat2Desk
                && userDataStoreInteractor.userSession.accessToken.isNotEmpty()

        coroutineScope.launch(Dispatchers.IO) {
            if (isNeedBearerToken) {
                tokenAuthenticator.authenticateWithLock(
                    accessToken = userDataStoreInteractor.userSession.accessToken
                )
            }

            // isRefreshedToken turns true only after the authentication step has returned. The page
            // load therefore waits for the token work on the IO dispatcher.
            _uiStateFlow.update {
                it.copy(isRefreshedToken = true)
            }
        }

        // Reads valueCallback at each emission, so the result goes to the callback stored by the
        // latest file picker request. If no callback is stored, the result is dropped.
        coroutineScope.launch {
            webViewInteractor.activityResult.collect {
                val valueCallback = _uiStateFlow.value.valueCallback
                valueCallback?.onReceiveValue(it)
            }
        }
    }

    //region get config
    private fun getSubtitle(webViewParams: WebViewParams): String = when (webViewParams) {
        is WebViewParams.Articles -> webViewParams.subtitle
        else -> ""
    }

    /**
     * Articles are centred; every other variant is left-aligned.
     */
    private fun getTextAlign(webViewParams: WebViewParams): TextAlign = when (webViewParams) {
        is WebViewParams.Articles -> TextAlign.Center
        else -> TextAlign.Left
    }

    /**
     * The when has no else branch, so it must stay exhaustive over WebViewParams. A new variant
     * needs a branch here and in getUrl.
     */
    private fun getTitle(webViewParams: WebViewParams): String =
        when (webViewParams) {
            is WebViewParams.Custom -> webViewParams.title

            is WebViewParams.Deposit -> resourceInteractor.getStringResource(R.string.deposit)
            is WebViewParams.Withdrawal -> resourceInteractor.getStringResource(R.string.withdrawal)
            is WebViewParams.PaymentMethod -> resourceInteractor.getStringResource(R.string.verification_payment_systems_document_title)

            is WebViewParams.Chat2Desk -> resourceInteractor.getStringResource(R.string.chat_2_desk_live_chat_support)

            is WebViewParams.Transfer -> resourceInteractor.getStringResource(R.string.transfer)
            is WebViewParams.Articles -> resourceInteractor.getStringResource(
                when (webViewParams.articleType) {
                    // The inner when is also exhaustive over ArticleType, with no fallback string.
                    ArticleType.NEWS -> R.string.news
                    ArticleType.BLOG -> R.string.blog
                }
            )

            is WebViewParams.InternalTransfers -> resourceInteractor.getStringResource(R.string.finance_internal_transfers_title)
            is WebViewParams.TransactionHistory -> resourceInteractor.getStringResource(R.string.finance_transaction_history_title)

            is WebViewParams.CommissionCompensation
            -> resourceInteractor.getStringResource(R.string.finance_commission_compensation_title)
        }

    /**
     * The three finance variants get an object from the interactor and turn it into a string with
     * toString.
     */
    private fun getUrl(webViewParams: WebViewParams): String =
        when (webViewParams) {
            is WebViewParams.Custom -> webViewParams.url

            is WebViewParams.Deposit -> webViewInteractor.getDepositUrl()
            is WebViewParams.Withdrawal -> webViewInteractor.getWithdrawalUrl()
            is WebViewParams.PaymentMethod -> webViewInteractor.getPaymentMethodUrl()

            is WebViewParams.Chat2Desk -> webViewInteractor.getChat2DeskUrl()

            is WebViewParams.Transfer -> webViewInteractor.getTransferUrl()
            is WebViewParams.Articles -> webViewInteractor.getArticleDetailUrl(webViewParams.articleId)

            is WebViewParams.InternalTransfers -> webViewInteractor.getFinanceInternalTransfers().toString()
            is WebViewParams.TransactionHistory -> webViewInteractor.getFinanceTransactionHistory().toString()
            is WebViewParams.CommissionCompensation -> webViewInteractor.getFinanceCommissionCompensation().toString()
        }

    //endregion get config

    //region onEvent

    private fun isHandleUrlNavigation(url: String?): Boolean {
        // Returning false means this handler did not take the URL. The checks below run in order
        // and stop at the first match, so a URL that parses to an intent never reaches the image
        // check.
        if (url == null) return false

        webViewInteractor.parseUrlToIntent(url)?.let { intent ->
            coordinatorInteractor.doAction(IAction.Intent(intent))
            return true
        }

        // A matching image URL is placed in the state to be shown over the page until onCloseImage
        // clears it.
        if (webViewInteractor.isImage(url = url)) {
            _uiStateFlow.update {
                it.copy(image = url)
            }
            return true
        }

        // Returns the result of isNavigationBack, and also pops the screen through the coordinator
        // when it is true.
        return webViewInteractor.isNavigationBack(screenParams, url)
            .also {
                if (it) coordinatorInteractor.onBack()
            }
    }

    private fun navigateTo(iAction: IAction) {
        coordinatorInteractor.doAction(action = iAction)
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onCloseImage() {
        _uiStateFlow.update {
            it.copy(image = null)
        }
    }

    /**
     * The held view is destroyed before its reference is cleared, since afterwards the state no
     * longer points to it. For Chat2Desk with no authorised user, WebStorage.getInstance() clears
     * all web storage data, not only this page's.
     */
    private fun onDestroyValvonixWebView() {
        uiState.value.valvonixWebView?.destroy()
        if(screenParams is WebViewParams.Chat2Desk && !userAuth.isUserAuthorised()) {
            WebStorage.getInstance().deleteAllData()
        }

        _uiStateFlow.update {
            it.copy(valvonixWebView = null)
        }
    }

    /**
     * The file URL is handed to an ACTION_VIEW intent; nothing is downloaded here.
     */
    private fun onSaveFile(url: String) {
        coordinatorInteractor.doAction(
            IAction.Intent(
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            )
        )
    }

    private fun onSetValvonixWebView(valvonixWebView: ValvonixWebView?) {
        _uiStateFlow.update {
            it.copy(valvonixWebView = valvonixWebView)
        }
    }

    private fun onShowFilePickerAndGetContent(
        valueCallback: ValueCallback<Array<Uri>>?,
        valvonixTypesArray: List<String>
    ) {
        // The callback is stored before the picker opens, so the collector in init finds it when
        // the result is emitted.
        _uiStateFlow.update { it.copy(valueCallback = valueCallback) }
        coroutineScope.launch {
            coordinatorInteractor.doAction(
                action = IAction.FilePicker(
                    types = valvonixTypesArray
                )
            )
        }
    }

    /**
     * Expects a comma-separated value and decodes the part after the first comma as Base64. For
     * example, "x,QUJD" decodes "QUJD". With no comma, index 1 is out of range. That exception,
     * bad Base64 and a null Uri are all caught and printed, and no snackbar appears. Every save
     * uses the name "file.png".
     */
    private fun saveImageToGallery(context: Context, encodedStringImage: String) {
        try {
            val pureBase64Encoded = encodedStringImage.split(",")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)

            val fileName = "file.png"

            val uri: Uri =
                SaveFileInteractor.saveImageToGallery(context, decodedBytes, fileName)
                    ?: throw Exception("Uri is null")

            val label = resourceInteractor.getStringResource(R.string.open_file)
            val iconType = SnackbarIconType.INFO
            coordinatorInteractor.showSnackBar(
                snackBarData = SnackbarData(
                    title = resourceInteractor.getStringResource(R.string.file_saved),
                    actionLabel = label,
                    iconType = iconType,
                    onAction = {
                        val openfile = Intent(Intent.ACTION_VIEW).apply {
                            // The read-permission flag lets the app that handles the intent open
                            // the returned content Uri.
                            setDataAndType(uri, "image/*")
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        coordinatorInteractor.doAction(
                            action = IAction.Intent(openfile)
                        )
                    }
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion onEvent
}
