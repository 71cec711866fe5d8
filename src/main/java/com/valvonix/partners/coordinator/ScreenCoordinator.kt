/*
 * Hosts the app's screen navigation. One composable holds a CoordinatorInteractor, observes its
 * back stack, and hands that list to a Navigation 3 NavDisplay. Each ComposeScreen key type on the
 * stack is mapped to content by an entry in the entryProvider block, and every entry forwards its
 * key to a matching lambda on ComposableSingletonsScreenCoordinator. Back handling runs the other
 * way: NavDisplay calls the interactor's onBack, and the screen changes only when the interactor
 * emits a new back stack. Nothing is drawn until that stack holds at least one key.
 */
package com.valvonix.partners.coordinator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay

/**
 * Takes no parameters, so all navigation state comes from the interactor it creates itself. Two
 * call sites would each get their own interactor and their own back stack.
 */
@Composable
fun ScreenCoordinator() {
    // remember keeps one interactor across recompositions of this composable, but it is not saved
    // state. If this composable leaves the composition or the activity is recreated, a fresh
    // instance is built, and this code carries over nothing the old one held.
    val interactor = remember { CoordinatorInteractor() }
    // collectAsState is called without an initial value, so backStack is a StateFlow. The delegate
    // reads its current value and recomposes this function each time the interactor emits a new
    // list.
    val backStack by interactor.backStack.collectAsState()

    // Guards the empty case: while the interactor's list has no keys, this composable emits
    // nothing. NavDisplay is only created once there is a top entry to show; for example, a list
    // going from [] to [Splash] makes NavDisplay appear showing the Splash entry.
    if (backStack.isNotEmpty()) {

        // NavDisplay shows the last key of backStack and treats earlier keys as history. onBack is
        // passed as a reference, so pop logic lives in the interactor and this file never edits
        // the list. The first decorator keeps rememberSaveable state per entry. The second gives
        // each entry its own ViewModelStore, so a ViewModel obtained inside a screen belongs to
        // that entry and is cleared when the entry leaves the stack. Keep the saveable state
        // decorator listed ahead of the ViewModel one.
        NavDisplay(
            backStack = backStack,
            onBack = interactor::onBack,
            entryDecorators = listOf(
                rememberSaveableStateHolderNavEntryDecorator(),
                rememberViewModelStoreNavEntryDecorator()
            ),
            entryProvider = entryProvider {
                // Entries are matched by the key's class, not by their position in this block, so
                // reordering them changes nothing. A ComposeScreen type pushed onto the stack
                // without an entry here has no content to resolve. The empty metadata map gives
                // NavDisplay no per-entry hints, so each screen here uses its defaults.
                entry<ComposeScreen.Splash>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // it is the key instance taken from the back stack, passed through unchanged
                    // so the screen lambda can read whatever the key carries. Every entry below
                    // follows this same pattern with its own lambda.
                    ComposableSingletonsScreenCoordinator.splashLambda(it)
                }

                entry<ComposeScreen.Disable>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.disableLambda(it)
                }

                entry<ComposeScreen.BlockedUser>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.blockedUserLambda(it)
                }

                entry<ComposeScreen.HomeScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.homeScreenLambda(it)
                }

                entry<ComposeScreen.Articles>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.articlesLambda(it)
                }

                entry<ComposeScreen.ArticleDetail>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // Take a stack of [HomeScreen, Articles, ArticleDetail]: this entry renders
                    // the top key. The two keys under it stay in history, and their saveable state
                    // and ViewModels are kept by the decorators until those entries are popped.
                    ComposableSingletonsScreenCoordinator.articleDetailLambda(it)
                }

                entry<ComposeScreen.Mfa>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.mfaLambda(it)
                }

                entry<ComposeScreen.Notifications>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.notificationsLambda(it)
                }

                entry<ComposeScreen.Reports>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.reportsLambda(it)
                }

                entry<ComposeScreen.ChatScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.chatScreenLambda(it)
                }

                entry<ComposeScreen.Chat2DeskScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.chat2DeskLambda(it)
                }

                entry<ComposeScreen.MoreCustomScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.moreCustomLambda(it)
                }

                entry<ComposeScreen.LoginScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // With a stack of [StartScreen, LoginScreen], a back gesture calls
                    // interactor.onBack. Whatever list the interactor emits next, for example
                    // [StartScreen], recomposes this function, and NavDisplay switches to the
                    // StartScreen entry.
                    ComposableSingletonsScreenCoordinator.loginLambda(it)
                }

                entry<ComposeScreen.ResetPasswordScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.resetPasswordLambda(it)
                }

                entry<ComposeScreen.ChangePasswordScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.changePasswordLambda(it)
                }

                entry<ComposeScreen.PinCreateScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.pinCreateLambda(it)
                }

                entry<ComposeScreen.RegistrationScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.registrationLambda(it)
                }

                entry<ComposeScreen.FullRegistrationScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.fullRegistrationLambda(it)
                }

                entry<ComposeScreen.RegistrationPartnerScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.registrationPartnerLambda(it)
                }

                entry<ComposeScreen.CooperationModelsScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.cooperationModelsLambda(it)
                }

                entry<ComposeScreen.StartScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.startScreenLambda(it)
                }

                entry<ComposeScreen.ErrorScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.errorScreenLambda(it)
                }

                entry<ComposeScreen.Deposit>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // Deposit, Withdrawal, Transfer and the entries after them get the same empty
                    // metadata. A screen that needs its own transition or scene hint must set it
                    // in its own entry's metadata map, since no metadata is shared between
                    // entries.
                    ComposableSingletonsScreenCoordinator.depositLambda(it)
                }

                entry<ComposeScreen.Withdrawal>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.withdrawalLambda(it)
                }

                entry<ComposeScreen.Transfer>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.transferLambda(it)
                }

                entry<ComposeScreen.InternalTransfers>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.internalTransfersLambda(it)
                }

                entry<ComposeScreen.TransactionHistory>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.transactionHistoryLambda(it)
                }

                entry<ComposeScreen.CommissionCompensation>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.commissionCompensationLambda(it)
                }

                entry<ComposeScreen.CustomWebView>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.customWebViewLambda(it)
                }

                entry<ComposeScreen.UpdateApp>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.updateAppLambda(it)
                }

                entry<ComposeScreen.ChangeLanguage>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.changeLanguageLambda(it)
                }

                entry<ComposeScreen.Profile>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.profileLambda(it)
                }

                entry<ComposeScreen.EmailConfirm>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.emailConfirmLambda(it)
                }

                entry<ComposeScreen.EmailChange>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.emailChangeLambda(it)
                }

                entry<ComposeScreen.EmailVerify>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.emailVerifyLambda(it)
                }

                entry<ComposeScreen.PhoneConfirm>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.phoneConfirmLambda(it)
                }

                entry<ComposeScreen.PhoneVerify>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.phoneVerifyLambda(it)
                }

                entry<ComposeScreen.PhoneNew>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.phoneNewLambda(it)
                }

                entry<ComposeScreen.DocumentVerify>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.documentVerifyLambda(it)
                }

                entry<ComposeScreen.ClientAgreement>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.clientAgreementLambda(it)
                }

                entry<ComposeScreen.PaymentMethods>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.paymentMethodsLambda(it)
                }

                entry<ComposeScreen.Security>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.securityLambda(it)
                }

                entry<ComposeScreen.ActiveSession>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.activeSessionLambda(it)
                }

                entry<ComposeScreen.ActiveSessionError>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // ActiveSession, ActiveSessionError and ActiveSessionSuccess are distinct key
                    // types. Moving between them means the interactor emitting a stack with a
                    // different key, and the destination entry does not share the previous entry's
                    // ViewModelStore or saved state.
                    ComposableSingletonsScreenCoordinator.activeSessionErrorLambda(it)
                }

                entry<ComposeScreen.ActiveSessionSuccess>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.activeSessionSuccessLambda(it)
                }

                entry<ComposeScreen.TwoFaAuth>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.twoFaAuthLambda(it)
                }

                entry<ComposeScreen.Disable2Fa>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.disable2FaLambda(it)
                }

                entry<ComposeScreen.Enable2Fa>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.enable2FaLambda(it)
                }

                entry<ComposeScreen.Partnership>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.partnershipLambda(it)
                }

                entry<ComposeScreen.PartnershipAccepted>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.partnershipAcceptedLambda(it)
                }

                entry<ComposeScreen.PartnershipFailCancelCode>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ComposableSingletonsScreenCoordinator.partnershipFailCancelCodeLambda(it)
                }

                entry<ComposeScreen.PartnershipSuccessCancelCode>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // This is the last mapping in the block. A new ComposeScreen type needs its
                    // own entry here plus a matching lambda on
                    // ComposableSingletonsScreenCoordinator; otherwise NavDisplay has no content
                    // for it when it reaches the top of the stack.
                    ComposableSingletonsScreenCoordinator.partnershipSuccessCancelCodeLambda(it)
                }
            }
        )
    }
}
