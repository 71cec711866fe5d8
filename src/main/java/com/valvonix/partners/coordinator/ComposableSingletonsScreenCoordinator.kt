/*
 * Maps navigation destinations to the composables that draw them. Each property in the object is a
 * composable function typed to one ComposeScreen subtype, and calling it renders the matching
 * screen. Most entries discard their argument and call a screen with no parameters. About ten read
 * fields from the destination (article type and id, workflow type, search text, reset token, URL
 * and title, credentials URL and workflow id, partner code) or pass the whole destination object
 * through. Because these are vals of a Kotlin object, each lambda is created once, when the object
 * is first accessed, and every later read returns that same instance.
 */
package com.valvonix.partners.coordinator

import androidx.compose.runtime.Composable
import com.valvonix.partners.active_session.presentation.error.ActiveSessionErrorScreen
import com.valvonix.partners.active_session.presentation.sessions.ActiveSessionScreen
import com.valvonix.partners.active_session.presentation.success.ActiveSessionSuccessScreen
import com.valvonix.partners.articles.presentation.detail.ArticleDetailScreen
import com.valvonix.partners.articles.presentation.list.ArticlesScreen
import com.valvonix.partners.auth.ui.change_password.ChangePasswordScreen
import com.valvonix.partners.auth.ui.full_registration.FullRegistrationScreen
import com.valvonix.partners.auth.ui.login.LoginScreen
import com.valvonix.partners.auth.ui.registration.RegistrationPartnerScreen
import com.valvonix.partners.auth.ui.registration.RegistrationScreen
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreen
import com.valvonix.partners.blocked_user.presentation.BlockerUserScreen
import com.valvonix.partners.change_language.presentation.ChangeLanguageScreen
import com.valvonix.partners.chat.presentation.Chat2DeskScreen
import com.valvonix.partners.chat.presentation.ChatScreen
import com.valvonix.partners.common.error_screen.ErrorScreen
import com.valvonix.partners.common.ui.CommissionCompensationScreen
import com.valvonix.partners.common.ui.CustomWebView
import com.valvonix.partners.common.ui.DepositScreen
import com.valvonix.partners.common.ui.InternalTransfersScreen
import com.valvonix.partners.common.ui.TransactionHistoryScreen
import com.valvonix.partners.common.ui.TransferScreen
import com.valvonix.partners.common.ui.WithdrawalScreen
import com.valvonix.partners.cooperation_models.presentation.CooperationModelsScreen
import com.valvonix.partners.disable.presentation.DisableScreen
import com.valvonix.partners.home.presentation.HomeScreen
import com.valvonix.partners.mfa.presentation.MfaScreen
import com.valvonix.partners.more.custom.MoreCustomScreen
import com.valvonix.partners.notifications.presentation.NotificationsScreen
import com.valvonix.partners.partnership.presentation.screen.accepted.AcceptedScreen
import com.valvonix.partners.partnership.presentation.screen.cancel_code.SuccessCancelCodeScreen
import com.valvonix.partners.partnership.presentation.screen.fail_cancel_code.FailCancelCode
import com.valvonix.partners.partnership.presentation.screen.main.PartnerScreen
import com.valvonix.partners.pin.presentation.create.PinCreateScreen
import com.valvonix.partners.profile.presentation.document.agreement.ClientAgreementScreen
import com.valvonix.partners.profile.presentation.document.verify.DocumentVerifyScreen
import com.valvonix.partners.profile.presentation.email.change.EmailChangeScreen
import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreen
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreen
import com.valvonix.partners.profile.presentation.main.ProfileScreen
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreen
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreen
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreen
import com.valvonix.partners.profile.presentation.verification_payment_system.PaymentMethodScreen
import com.valvonix.partners.reports.presentation.ReportsScreen
import com.valvonix.partners.security.presentation.SecurityScreen
import com.valvonix.partners.splash.presentation.SplashScreen
import com.valvonix.partners.start_screen.presentation.StartScreen
import com.valvonix.partners.two_fa.presentation.auth2fa.TwoFaAuthScreen
import com.valvonix.partners.two_fa.presentation.disable2fa.Disable2FaScreen
import com.valvonix.partners.two_fa.presentation.enable2fa.Enable2faScreen
import com.valvonix.partners.update_app.presentation.UpdateAppScreen

// Screen content for each ComposeScreen destination used by the screen coordinator
object ComposableSingletonsScreenCoordinator {
    /**
     * The Splash parameter exists only to fix the lambda's type. The underscore discards the
     * value, so no field of the destination reaches SplashScreen, and the same pattern holds for
     * every entry written with an underscore below.
     */
    internal val splashLambda: @Composable (ComposeScreen.Splash) -> Unit =
        { _ ->
            SplashScreen()
        }

    internal val disableLambda: @Composable (ComposeScreen.Disable) -> Unit =
        { _ ->
            DisableScreen()
        }

    /**
     * The BlockedUser destination is paired with BlockerUserScreen. The two names differ, but this
     * line is the only link between them.
     */
    internal val blockedUserLambda: @Composable (ComposeScreen.BlockedUser) -> Unit =
        { _ ->
            BlockerUserScreen()
        }

    internal val homeScreenLambda: @Composable (ComposeScreen.HomeScreen) -> Unit =
        { _ ->
            HomeScreen()
        }

    /**
     * Only articleType is forwarded, so ArticlesScreen gets nothing else from navigation.
     */
    internal val articlesLambda: @Composable (ComposeScreen.Articles) -> Unit =
        { articles ->
            ArticlesScreen(articles.articleType)
        }

    /**
     * Argument order matters here: articleId goes first and articleType second, matching the
     * positional parameters of ArticleDetailScreen.
     */
    internal val articleDetailLambda: @Composable (ComposeScreen.ArticleDetail) -> Unit =
        { articleDetail ->
            ArticleDetailScreen(articleDetail.articleId, articleDetail.articleType)
        }

    /**
     * The destination's workflowType is the only value MfaScreen receives from navigation.
     */
    internal val mfaLambda: @Composable (ComposeScreen.Mfa) -> Unit =
        { mfa ->
            MfaScreen(mfa.workflowType)
        }

    internal val notificationsLambda: @Composable (ComposeScreen.Notifications) -> Unit =
        { _ ->
            NotificationsScreen()
        }

    internal val reportsLambda: @Composable (ComposeScreen.Reports) -> Unit =
        { _ ->
            ReportsScreen()
        }

    /**
     * Unlike most entries, this one passes the whole ChatScreen destination object through.
     * ChatScreen can then read any field it carries, and adding a field to the destination needs
     * no change in this mapping.
     */
    internal val chatScreenLambda: @Composable (ComposeScreen.ChatScreen) -> Unit =
        { chatScreen ->
            ChatScreen(chatScreen)
        }

    /**
     * Chat2DeskScreen is called with no arguments, so nothing from its destination reaches it.
     */
    internal val chat2DeskLambda: @Composable (ComposeScreen.Chat2DeskScreen) -> Unit =
        { _ ->
            Chat2DeskScreen()
        }

    /**
     * itemSearchText is forwarded unchanged to MoreCustomScreen, with no trimming or defaulting
     * here, so an empty value arrives as empty.
     */
    internal val moreCustomLambda: @Composable (ComposeScreen.MoreCustomScreen) -> Unit =
        { moreCustom ->
            MoreCustomScreen(moreCustom.itemSearchText)
        }

    /**
     * The login, reset-password, PIN and registration entries here take no navigation data. The
     * one exception is the password change below.
     */
    internal val loginLambda: @Composable (ComposeScreen.LoginScreen) -> Unit =
        { _ ->
            LoginScreen()
        }

    internal val resetPasswordLambda: @Composable (ComposeScreen.ResetPasswordScreen) -> Unit =
        { _ ->
            ResetPasswordScreen()
        }

    /**
     * The reset token is forwarded unchanged and is not inspected here, so any validation of it
     * belongs to ChangePasswordScreen.
     */
    internal val changePasswordLambda: @Composable (ComposeScreen.ChangePasswordScreen) -> Unit =
        { changePassword ->
            ChangePasswordScreen(changePassword.resetPasswordToken)
        }

    internal val pinCreateLambda: @Composable (ComposeScreen.PinCreateScreen) -> Unit =
        { _ ->
            PinCreateScreen()
        }

    internal val registrationLambda: @Composable (ComposeScreen.RegistrationScreen) -> Unit =
        { _ ->
            RegistrationScreen()
        }

    internal val fullRegistrationLambda: @Composable (ComposeScreen.FullRegistrationScreen) -> Unit =
        { _ ->
            FullRegistrationScreen()
        }

    internal val registrationPartnerLambda: @Composable (ComposeScreen.RegistrationPartnerScreen) -> Unit =
        { _ ->
            RegistrationPartnerScreen()
        }

    internal val cooperationModelsLambda: @Composable (ComposeScreen.CooperationModelsScreen) -> Unit =
        { _ ->
            CooperationModelsScreen()
        }

    internal val startScreenLambda: @Composable (ComposeScreen.StartScreen) -> Unit =
        { _ ->
            StartScreen()
        }

    /**
     * As with chat, the full ErrorScreen destination is handed over, so the error screen can use
     * every field it carries without this mapping naming them.
     */
    internal val errorScreenLambda: @Composable (ComposeScreen.ErrorScreen) -> Unit =
        { errorScreen ->
            ErrorScreen(errorScreen)
        }

    /**
     * Deposit, withdrawal, transfer, internal transfers, transaction history and commission
     * compensation all come from the common ui package and take no arguments from their
     * destinations.
     */
    internal val depositLambda: @Composable (ComposeScreen.Deposit) -> Unit =
        { _ ->
            DepositScreen()
        }

    internal val withdrawalLambda: @Composable (ComposeScreen.Withdrawal) -> Unit =
        { _ ->
            WithdrawalScreen()
        }

    internal val transferLambda: @Composable (ComposeScreen.Transfer) -> Unit =
        { _ ->
            TransferScreen()
        }

    internal val internalTransfersLambda: @Composable (ComposeScreen.InternalTransfers) -> Unit =
        { _ ->
            InternalTransfersScreen()
        }

    internal val transactionHistoryLambda: @Composable (ComposeScreen.TransactionHistory) -> Unit =
        { _ ->
            TransactionHistoryScreen()
        }

    internal val commissionCompensationLambda: @Composable (ComposeScreen.CommissionCompensation) -> Unit =
        { _ ->
            CommissionCompensationScreen()
        }

    /**
     * url and title are passed positionally in that order, which must match the parameter order of
     * CustomWebView.
     */
    internal val customWebViewLambda: @Composable (ComposeScreen.CustomWebView) -> Unit =
        { customWebView ->
            CustomWebView(customWebView.url, customWebView.title)
        }

    internal val updateAppLambda: @Composable (ComposeScreen.UpdateApp) -> Unit =
        { _ ->
            UpdateAppScreen()
        }

    internal val changeLanguageLambda: @Composable (ComposeScreen.ChangeLanguage) -> Unit =
        { _ ->
            ChangeLanguageScreen()
        }

    /**
     * The profile group that follows (email confirm, change and verify; phone confirm, verify and
     * new; document verify; client agreement; payment methods) passes no data through navigation,
     * so each screen starts from its destination type alone.
     */
    internal val profileLambda: @Composable (ComposeScreen.Profile) -> Unit =
        { _ ->
            ProfileScreen()
        }

    internal val emailConfirmLambda: @Composable (ComposeScreen.EmailConfirm) -> Unit =
        { _ ->
            EmailConfirmScreen()
        }

    internal val emailChangeLambda: @Composable (ComposeScreen.EmailChange) -> Unit =
        { _ ->
            EmailChangeScreen()
        }

    internal val emailVerifyLambda: @Composable (ComposeScreen.EmailVerify) -> Unit =
        { _ ->
            EmailVerifyScreen()
        }

    internal val phoneConfirmLambda: @Composable (ComposeScreen.PhoneConfirm) -> Unit =
        { _ ->
            PhoneConfirmScreen()
        }

    internal val phoneVerifyLambda: @Composable (ComposeScreen.PhoneVerify) -> Unit =
        { _ ->
            PhoneVerifyScreen()
        }

    internal val phoneNewLambda: @Composable (ComposeScreen.PhoneNew) -> Unit =
        { _ ->
            PhoneNewScreen()
        }

    internal val documentVerifyLambda: @Composable (ComposeScreen.DocumentVerify) -> Unit =
        { _ ->
            DocumentVerifyScreen()
        }

    internal val clientAgreementLambda: @Composable (ComposeScreen.ClientAgreement) -> Unit =
        { _ ->
            ClientAgreementScreen()
        }

    /**
     * The destination is named PaymentMethods while the screen is PaymentMethodScreen; this line
     * is the pairing.
     */
    internal val paymentMethodsLambda: @Composable (ComposeScreen.PaymentMethods) -> Unit =
        { _ ->
            PaymentMethodScreen()
        }

    internal val securityLambda: @Composable (ComposeScreen.Security) -> Unit =
        { _ ->
            SecurityScreen()
        }

    /**
     * The session list, its error result and its success result are three separate destination
     * types, each mapped to its own screen with no arguments.
     */
    internal val activeSessionLambda: @Composable (ComposeScreen.ActiveSession) -> Unit =
        { _ ->
            ActiveSessionScreen()
        }

    internal val activeSessionErrorLambda: @Composable (ComposeScreen.ActiveSessionError) -> Unit =
        { _ ->
            ActiveSessionErrorScreen()
        }

    internal val activeSessionSuccessLambda: @Composable (ComposeScreen.ActiveSessionSuccess) -> Unit =
        { _ ->
            ActiveSessionSuccessScreen()
        }

    /**
     * The authentication and disable entries for two-factor take nothing from their destinations,
     * while the enable entry below forwards two values.
     */
    internal val twoFaAuthLambda: @Composable (ComposeScreen.TwoFaAuth) -> Unit =
        { _ ->
            TwoFaAuthScreen()
        }

    internal val disable2FaLambda: @Composable (ComposeScreen.Disable2Fa) -> Unit =
        { _ ->
            Disable2FaScreen()
        }

    /**
     * credentialsUrl goes first and workFlowId second, in the positional order Enable2faScreen
     * expects. The lowercase spelling in the screen name differs from the Enable2Fa destination
     * name.
     */
    internal val enable2FaLambda: @Composable (ComposeScreen.Enable2Fa) -> Unit =
        { enable2Fa ->
            Enable2faScreen(enable2Fa.credentialsUrl, enable2Fa.workFlowId)
        }

    /**
     * partnerCode is the single value PartnerScreen receives from navigation.
     */
    internal val partnershipLambda: @Composable (ComposeScreen.Partnership) -> Unit =
        { partnership ->
            PartnerScreen(partnership.partnerCode)
        }

    /**
     * The accepted, success-cancel and fail-cancel partnership results all ignore their
     * destinations.
     */
    internal val partnershipAcceptedLambda: @Composable (ComposeScreen.PartnershipAccepted) -> Unit =
        { _ ->
            AcceptedScreen()
        }

    /**
     * The function type sits on its own line, but the lambda behaves like the others: it discards
     * the destination and calls SuccessCancelCodeScreen.
     */
    internal val partnershipSuccessCancelCodeLambda:
            @Composable (ComposeScreen.PartnershipSuccessCancelCode) -> Unit =
        { _ ->
            SuccessCancelCodeScreen()
        }

    /**
     * The function called here is FailCancelCode, with no Screen suffix, and it gets no arguments
     * from the PartnershipFailCancelCode destination.
     */
    internal val partnershipFailCancelCodeLambda:
            @Composable (ComposeScreen.PartnershipFailCancelCode) -> Unit =
        { _ ->
            FailCancelCode()
        }
}
