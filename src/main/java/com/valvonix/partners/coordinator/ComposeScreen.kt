/*
 * Lists the screen destinations the navigation layer can target. Screens without arguments are
 * data objects, and screens that need input are data classes that carry it. Because the interface
 * is sealed, a when over ComposeScreen can be exhaustive, so adding a member makes each such when
 * handle it. Data classes also compare by value, so two instances with the same arguments count as
 * the same destination.
 */
package com.valvonix.partners.coordinator

import com.valvonix.partners.front_page.entity.ArticleType
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType

/**
 * Every member inherits INavigation, so any screen here can be passed wherever an INavigation is
 * expected. Because the interface is sealed, all of its implementations are declared in this file.
 */
sealed interface ComposeScreen : INavigation {
    /* Authorization */
    data object Splash : ComposeScreen
    data object UpdateApp : ComposeScreen
    data object StartScreen : ComposeScreen
    data object LoginScreen : ComposeScreen
    data object RegistrationScreen : ComposeScreen
    data object RegistrationPartnerScreen : ComposeScreen
    data object ResetPasswordScreen : ComposeScreen
    data object PinCreateScreen : ComposeScreen

    /* Home */
    data object HomeScreen : ComposeScreen

    /* Transitions */
    data object InternalTransfers : ComposeScreen

    /* More */
    data class MoreCustomScreen(
        val itemSearchText: String = ""
    ) : ComposeScreen

    data object ChangeLanguage : ComposeScreen
    data object Profile : ComposeScreen
    data object DocumentVerify : ComposeScreen
    data object EmailVerify : ComposeScreen
    data object EmailChange : ComposeScreen
    data object EmailConfirm : ComposeScreen
    /**
     * Neither argument has a default, so this screen can only be built once both a credentials URL
     * and a workflow id are at hand.
     */
    data class Enable2Fa(val credentialsUrl: String, val workFlowId: String) : ComposeScreen
    data object PhoneVerify : ComposeScreen
    data object PhoneNew : ComposeScreen
    data object PhoneConfirm : ComposeScreen
    data object Security : ComposeScreen
    data object PaymentMethods : ComposeScreen
    data object Disable : ComposeScreen
    data object Disable2Fa : ComposeScreen
    data object Notifications : ComposeScreen

    /* Custom web view */
    data class CustomWebView(
        val url: String = "", val title: String = ""
    ) : ComposeScreen

    /* Reports */
    data object Reports : ComposeScreen

    /* Finance */
    data object Transfer : ComposeScreen
    data object Finance : ComposeScreen

    /* Cabinet */
    data object FullRegistrationScreen : ComposeScreen

    data object Withdrawal : ComposeScreen
    data object Deposit : ComposeScreen
    data object TransactionHistory : ComposeScreen
    data object CommissionCompensation : ComposeScreen
    data object PartnershipAccepted : ComposeScreen
    data object CooperationModelsScreen : ComposeScreen
    data object ClientAgreement : ComposeScreen
    /**
     * partnerCode defaults to an empty string, so Partnership() and Partnership("") are equal
     * destinations.
     */
    data class Partnership(val partnerCode: String = "") : ComposeScreen
    data object PartnershipSuccessCancelCode : ComposeScreen
    data object PartnershipFailCancelCode : ComposeScreen

    /* Active Session */
    data object ActiveSession : ComposeScreen
    data object ActiveSessionSuccess : ComposeScreen
    data object ActiveSessionError : ComposeScreen
    data class Mfa(val workflowType: MfaWorkflowType) : ComposeScreen

    /* Error screen */
    data class ErrorScreen(
        val navBarTitle: String,
        val bodyTitle: String,
        val buttonText: String,
        val bodySubtitle: String? = null,
        val additionalBackNavigation: (() -> Unit)? = null,
        val overrideBtnNavigation: (() -> Unit)? = null
    ) : ComposeScreen

    data class Articles(val articleType: ArticleType) : ComposeScreen

    /**
     * Equality covers both fields, so the same articleId under a different ArticleType is a
     * distinct destination.
     */
    data class ArticleDetail(
        val articleId: Long,
        val articleType: ArticleType
    ) : ComposeScreen

    data object Chat2DeskScreen : ComposeScreen

    /**
     * resetPasswordToken defaults to null, so ChangePasswordScreen() carries no token.
     */
    data class ChangePasswordScreen(val resetPasswordToken: String? = null) : ComposeScreen

    /**
     * Both flags default to false, so ChatScreen() equals ChatScreen(false, false).
     */
    data class ChatScreen(
        val isHideVisibleBottomBar: Boolean = false,
        val isUseLogoutButton: Boolean = false,
    ) : ComposeScreen

    data object BlockedUser : ComposeScreen
    data object TwoFaAuth : ComposeScreen
}
