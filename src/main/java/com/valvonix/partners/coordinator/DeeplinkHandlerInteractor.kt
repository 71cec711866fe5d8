/*
 * Turns an incoming Intent whose URI uses the app's own scheme into an ordered list of navigation
 * targets, picking screens by the URI host and, for "profile" and "more", by its path. parseIntent
 * is the single public entry; the private helpers build parts of its lists. It returns null when
 * there is no data, the scheme or host does not match, the user must be signed in and is not, or a
 * branch only stores a value. Some branches first refresh identity data, wait for feature flags or
 * set a stored flag before returning. Where an error is passed, Profile comes first, then the
 * target screen, then the error screen or dialog.
 */
package com.valvonix.partners.coordinator

import android.content.Intent
import android.net.Uri
import com.valvonix.partners.R
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.repository.ResourceRepository
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.domain.user.interactor.NeedVerifyInteractor
import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.security.domain.interactor.SecurityInteractor
import com.valvonix.partners.services.analytics.interactor.RefinerInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import java.net.URLDecoder
import kotlinx.coroutines.flow.first

class DeeplinkHandlerInteractor {

    /**
     * Assigned without a constructor call, so this is a shared object. Every other collaborator
     * below is a new instance owned by this handler.
     */
    private val userAuth = UserAuthorisedInteractor
    private val identifyUserInteractor = IdentifyUserInteractor()
    private val refinerInteractor = RefinerInteractor()
    private val securityInteractor = SecurityInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val needVerifyInteractor = NeedVerifyInteractor()
    private val resourceRepository = ResourceRepository()
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * Checking queryParameterNames first makes an absent key give null. A key that is present but
     * has no value still gives a non-null result, and callers treat any non-null "error" as an
     * error.
     */
    private fun getParam(uri: Uri, key: String): String? {
        return if (uri.queryParameterNames.contains(key)) {
            uri.getQueryParameter(key)
        } else null
    }

    /**
     * Null here means "open nothing", and parseIntent passes it straight through.
     */
    private fun onlyIfAuthorized(navigation: INavigation): List<INavigation>? {
        return if (userAuth.isUserAuthorised()) {
            listOf(navigation)
        } else {
            null
        }
    }

    /**
     * The id is URL-decoded and then parsed as a Long. For example "id=42" gives ArticleDetail(42,
     * type), while a missing or non-numeric id such as "id=abc" falls back to the article list of
     * that type.
     */
    private fun articleNavigation(data: Uri, type: ArticleType): List<INavigation> {
        val id = getParam(data, "id")
            ?.let { URLDecoder.decode(it, Charsets.UTF_8.name()) }
            ?.toLongOrNull()
        return if (id != null) {
            listOf(ComposeScreen.ArticleDetail(id, type))
        } else {
            listOf(ComposeScreen.Articles(type))
        }
    }

    /**
     * The list starts with Profile, then adds the next required verification screen if there is
     * one. When an error text is given, an error screen goes last.
     */
    private suspend fun buildVerifyStepNavigation(param: String?): List<INavigation> {
        val fullVerifyScreenForNavigation = needVerifyInteractor.getFullVerifyScreenForNavigation()
        val navigationScreens: MutableList<INavigation> = mutableListOf<INavigation>(ComposeScreen.Profile).apply {
            fullVerifyScreenForNavigation?.let { add(fullVerifyScreenForNavigation) }
        }
        param?.let {
            // The title follows the type of the pending verification screen. If no screen is
            // pending, or the resource lookup yields null, the generic verification title is used.
            val message = fullVerifyScreenForNavigation?.let {
                when (it) {
                    is ComposeScreen.EmailConfirm -> resourceRepository.getStringResource(R.string.email_confirm_title)
                    is ComposeScreen.PhoneVerify -> resourceRepository.getStringResource(R.string.verification_phone_title)
                    is ComposeScreen.ClientAgreement -> resourceRepository.getStringResource(R.string.client_agreement_title)
                    is ComposeScreen.DocumentVerify -> resourceRepository.getStringResource(R.string.verification_document_title)
                    else -> ""
                } ?: resourceRepository.getStringResource(R.string.verification)
            } ?: resourceRepository.getStringResource(R.string.verification)
            val errorOkButtonText = resourceRepository.getStringResource(R.string.ok)
            // The OK button overrides its normal navigation and calls
            // coordinatorInteractor.onBack() instead.
            val errorScreen = ComposeScreen.ErrorScreen(
                message,
                it,
                errorOkButtonText,
                overrideBtnNavigation = { coordinatorInteractor.onBack() })

            navigationScreens.add(errorScreen)
        }
        return navigationScreens
    }

    /**
     * Suspends because some branches fetch data, wait on a flow or write to the local store before
     * returning.
     */
    suspend fun parseIntent(intent: Intent?): List<INavigation>? {
        return intent?.data?.let { data ->
            if (data.scheme != "com.valvonix.partners") return null
            // A URI with no host cannot be routed and yields null.
            when (data.host ?: return null) {
                "signup" -> listOf(ComposeScreen.RegistrationScreen)
                "signin" -> listOf(ComposeScreen.LoginScreen)
                "profile" -> when (data.path) {
                    "/email" -> {
                        if (!userAuth.isUserAuthorised()) {
                            return null
                        }
                        // The "error" value itself becomes the dialog text. The dialog is added
                        // after EmailConfirm so it sits above that screen; without an error the
                        // user goes to EmailVerify.
                        val isError = getParam(data, "error")
                        return mutableListOf<INavigation>(ComposeScreen.Profile).apply {
                            if (isError != null) {
                                add(ComposeScreen.EmailConfirm)
                                add(AlertDialogScreen.ButtonOk(isError))
                            } else {
                                add(ComposeScreen.EmailVerify)
                            }
                        }
                    }

                    "/phone" -> {
                        if (!userAuth.isUserAuthorised()) {
                            return null
                        }

                        // When phone verification cannot be opened, the user is sent to the custom
                        // "more" screen followed by Profile, not to a phone screen.
                        if (!identifyUserInteractor.checkOpenPhoneAvailable()) {
                            return listOf(
                                ComposeScreen.MoreCustomScreen(),
                                ComposeScreen.Profile
                            )
                        }

                        val isError = getParam(data, "error")
                        return mutableListOf<INavigation>(ComposeScreen.Profile).apply {
                            if (isError != null) {
                                add(ComposeScreen.PhoneConfirm)
                                add(AlertDialogScreen.ButtonOk(isError))
                            } else {
                                add(ComposeScreen.PhoneVerify)
                            }
                        }
                    }

                    "/passport" -> {
                        // This branch has no sign-in check. Profile is always returned, and a
                        // document step is added only when document verification is available.
                        val list = mutableListOf<INavigation>(ComposeScreen.Profile)

                        if (!identifyUserInteractor.checkOpenDocumentAvailable()) {
                            return list
                        }

                        // If a customer agreement is still required it comes first, so
                        // ClientAgreement is shown instead of DocumentVerify.
                        val screen = if (identifyUserInteractor.checkDocumentCustomerAgreementRequired()) {
                            ComposeScreen.ClientAgreement
                        } else {
                            ComposeScreen.DocumentVerify
                        }

                        list += screen

                        return list
                    }

                    "/payments" -> {
                        // Also has no sign-in check. PaymentMethods is added after Profile only
                        // when payments are available.
                        if (!identifyUserInteractor.checkOpenPaymentAvailable()) {
                            listOf(ComposeScreen.Profile)
                        } else {
                            listOf(ComposeScreen.Profile, ComposeScreen.PaymentMethods)
                        }
                    }

                    else -> {
                        // Any other profile path, or no path at all, opens Profile for signed-in
                        // users.
                        onlyIfAuthorized(ComposeScreen.Profile)
                    }
                }

                "verify_step" -> {
                    val param = getParam(data, "error")
                    // runCatching drops any failure, so a failed refresh still produces
                    // navigation. The refresh runs before the verification screen is looked up.
                    runCatching { identifyUserInteractor.fetchIdentifyUserModel() }
                    buildVerifyStepNavigation(param)
                }

                "support" -> listOf(ComposeScreen.ChatScreen())
                "transactions_history" -> onlyIfAuthorized(ComposeScreen.TransactionHistory)
                "security" -> onlyIfAuthorized(ComposeScreen.Security)
                "2fa" -> if (securityInteractor.checkOpenSecurity2FAAvailable()) {
                    // When 2FA is available the 2FA screen opens; otherwise a bottom sheet opens.
                    // Both require sign-in.
                    onlyIfAuthorized(ComposeScreen.TwoFaAuth)
                } else {
                    onlyIfAuthorized(BottomSheetScreen.VerifyForSecurityBottomSheet)
                }

                "reset_password" -> {
                    val afDp = getParam(data, "af_dp")
                    val deepLinkUri = afDp?.let { Uri.parse(it) }
                    var token: String? = null
                    if (deepLinkUri != null) {
                        token = getParam(deepLinkUri, "reset_password_token")
                    }
                    listOf(ComposeScreen.ChangePasswordScreen(token))
                }

                "active_sessions" -> onlyIfAuthorized(ComposeScreen.ActiveSession)
                "deposit" -> {
                    if (!userAuth.isUserAuthorised()) {
                        return null
                    }
                    // The identity refresh is best-effort, as in verify_step. Failures are ignored
                    // and Deposit still opens.
                    runCatching { identifyUserInteractor.fetchIdentifyUserModel() }
                    listOf(ComposeScreen.Deposit)
                }

                "withdraw" -> {
                    if (!userAuth.isUserAuthorised()) {
                        return null
                    }
                    // Same pattern as deposit, leading to Withdrawal.
                    runCatching { identifyUserInteractor.fetchIdentifyUserModel() }
                    listOf(ComposeScreen.Withdrawal)
                }

                "commission_compensation" -> onlyIfAuthorized(ComposeScreen.CommissionCompensation)
                "more" -> when (data.path) {
                    "/update_app" -> onlyIfAuthorized(ComposeScreen.UpdateApp)
                    "/change_lang" -> onlyIfAuthorized(ComposeScreen.ChangeLanguage)
                    else -> {
                        if (!userAuth.isUserAuthorised()) {
                            return null
                        }

                        // Wait until the allowed features have been loaded from the server
                        allowedFeaturesInteractor
                            .isFeaturesLoadedFromServer()
                            .first { it }

                        // The full URI string is passed so the custom screen can read the rest of
                        // the link itself.
                        listOf(ComposeScreen.MoreCustomScreen(data.toString()))
                    }
                }

                "internal_transfers" -> onlyIfAuthorized(ComposeScreen.InternalTransfers)
                "finance" -> onlyIfAuthorized(ComposeScreen.MoreCustomScreen(data.toString()))
                "partnership" -> onlyIfAuthorized(ComposeScreen.Partnership())
                "webview" -> {
                    // Missing title or url parameters become empty strings before they are decoded
                    // with URLDecoder.
                    val title = getParam(data, "title").orEmpty()
                    val convertTitle = URLDecoder.decode(title, Charsets.UTF_8.name())
                    val url = getParam(data, "url").orEmpty()
                    val convertUrl = URLDecoder.decode(url, Charsets.UTF_8.name())
                    // Only pages of the config's web endpoints (same scheme and host) open here.
                    val target = Uri.parse(convertUrl)
                    // A new ConfigInteractor is built on each webview link rather than held as a
                    // field.
                    val endPoint = ConfigInteractor().config.endPoint
                    if (listOf(endPoint.webViewUrl, endPoint.baseUrl).map(Uri::parse)
                            .none { it.scheme == target.scheme && it.host.equals(target.host, ignoreCase = true) }
                    ) return null
                    listOf(ComposeScreen.CustomWebView(convertUrl, convertTitle))
                }

                "main" -> listOf(ComposeScreen.HomeScreen)
                "refiner" -> {
                    // A missing id returns null from parseIntent before anything is saved.
                    val refinerUuid = URLDecoder.decode(getParam(data, "id") ?: return null, Charsets.UTF_8.name())
                    refinerInteractor.saveRefinerFormUuid(refinerUuid)
                    // Only the UUID is stored. Null is returned, so no screen opens for this link.
                    null
                }

                "blog" -> articleNavigation(data, ArticleType.BLOG)
                "news" -> articleNavigation(data, ArticleType.NEWS)
                "onboarding_main_page" -> {
                    // Unsigned users get null, and the onboarding flag is left untouched.
                    if (!userAuth.isUserAuthorised()) {
                        return null
                    }
                    // The flag is set before Home is returned, so it is already stored when Home
                    // opens.
                    userDataStoreInteractor.setNeedToShowOnboardingOnHome()
                    listOf(ComposeScreen.HomeScreen)
                }

                else -> null
            }
        }
    }

}
