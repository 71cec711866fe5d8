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
 * This is the navigation root. It draws the top of the interactor's back stack, with one entry per
 * ComposeScreen key type.
 */
@Composable
fun ScreenCoordinator() {
    // remember keeps one interactor only while this composable stays in composition. It is not
    // saved, so a recreated activity gets a fresh interactor and that interactor's starting back
    // stack.
    val interactor = remember { CoordinatorInteractor() }
    // Each new list the interactor emits recomposes this function, and NavDisplay then shows the
    // new top entry.
    val backStack by interactor.backStack.collectAsState()

    // Nothing is drawn until the interactor has put at least one key on the stack, because
    // NavDisplay needs a non-empty back stack to show.
    if (backStack.isNotEmpty()) {

        // Back presses go to interactor::onBack, and NavDisplay does not pop the list itself. The
        // interactor alone decides what back does, including on the last entry. The two decorators
        // give each entry its own saved UI state and its own ViewModelStore. Both are released
        // once that entry's key leaves the back stack, so a screen popped and pushed again starts
        // fresh.
        NavDisplay(
            backStack = backStack,
            onBack = interactor::onBack,
            entryDecorators = listOf(
                rememberSaveableStateHolderNavEntryDecorator(),
                rememberViewModelStoreNavEntryDecorator()
            ),
            entryProvider = entryProvider {
                // Entries are matched by the key's class. No fallback is passed to entryProvider,
                // so pushing a ComposeScreen subtype that has no entry here fails once it reaches
                // the display. Every entry has empty metadata, so no screen sets its own
                // transition or scene hints and NavDisplay's defaults apply throughout.
                entry<ComposeScreen.Splash>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // Splash is drawn without an interactor or arguments, so nothing carried on
                    // its key reaches the screen.
                    SplashScreen()
                }

                entry<ComposeScreen.Disable>(
                    metadata = emptyMap<String, Any>()
                ) {
                    // Screens take interactor and args from the key instance itself, never from
                    // the coordinator's local interactor. What a screen receives is fixed when its
                    // key is pushed, and later changes to the coordinator's state do not reach it.
                    DisableScreen(
                        interactor = it.interactor
                    )
                }

                entry<ComposeScreen.BlockedUser>(
                    metadata = emptyMap<String, Any>()
                ) {
                    BlockScreen(
                        interactor = it.interactor,
                        arguments = it.args
                    )
                }

                entry<ComposeScreen.HomeScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    HomeScreen(it.interactor)
                }

                entry<ComposeScreen.Articles>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ArticlesScreen(it.interactor, it.args)
                }

                entry<ComposeScreen.ArticleDetail>(
                    metadata = emptyMap<String, Any>()
                ) {
                    DetailsScreen(it.interactor, it.args)
                }

                entry<ComposeScreen.Mfa>(
                    metadata = emptyMap<String, Any>()
                ) {
                    MfaScreen(it.interactor, it.args)
                }

                entry<ComposeScreen.Notifications>(
                    metadata = emptyMap<String, Any>()
                ) {
                    NotificationsScreen(it.interactor)
                }

                entry<ComposeScreen.Reports>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ReportsScreen(it.interactor)
                }

                entry<ComposeScreen.ChatScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ChatScreen(it.interactor)
                }

                entry<ComposeScreen.Chat2DeskScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    Chat2DeskScreen(it.interactor)
                }

                entry<ComposeScreen.MoreCustomScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    MoreCustomScreen(it.interactor)
                }

                entry<ComposeScreen.LoginScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    LoginScreen(screen.interactor, screen.args)
                }

                entry<ComposeScreen.ResetPasswordScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ResetPasswordScreen(interactor = it.interactor, arguments = it.args)
                }

                entry<ComposeScreen.ChangePasswordScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    ChangePasswordScreen(interactor = it.interactor, arguments = it.args)
                }

                entry<ComposeScreen.PinCreateScreen>(
                    metadata = emptyMap<String, Any>()
                ) {
                    PinCreateScreen(interactor = it.interactor, arguments = it.args)
                }

                entry<ComposeScreen.RegistrationScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    RegistrationScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.FullRegistrationScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    FullRegistrationScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.RegistrationPartnerScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    RegistrationPartnerScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.CooperationModelsScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    CooperationModelsScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.StartScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    StartScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.ErrorScreen>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ErrorScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.Deposit>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    DepositScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.Withdrawal>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    WithdrawScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.Transfer>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    TransfersScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.InternalTransfers>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    InternalTransfersScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.TransactionHistory>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    TransactionHistoryScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.CommissionCompensation>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    CommissionCompensationScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.CustomWebView>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    CustomWebView(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                // From this entry down to the 2FA entries, most screens receive only the
                // interactor. Any args those keys carry are not forwarded to the screen.
                entry<ComposeScreen.UpdateApp>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    UpdateAppScreen(
                        interactor = screen.interactor,
                    )
                }

                entry<ComposeScreen.ChangeLanguage>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ChangeLanguageScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.Profile>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ProfileScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.EmailConfirm>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    EmailConfirmScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.EmailChange>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    EmailChangeScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.EmailVerify>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    EmailVerifyScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.PhoneConfirm>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    PhoneConfirmScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.PhoneVerify>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    PhoneVerifyScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.PhoneNew>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    PhoneNewScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.DocumentVerify>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    DocumentVerifyScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.ClientAgreement>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ClientAgreementScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.PaymentMethods>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    PaymentMethodsScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.Security>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    SecurityScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.ActiveSession>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ActiveSessionScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.ActiveSessionError>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    FailActiveSessionScreen(
                        interactor = screen.interactor
                    )
                }

                // The key instance is ignored here, so every ActiveSessionSuccess key renders the
                // same screen whatever it holds.
                entry<ComposeScreen.ActiveSessionSuccess>(
                    metadata = emptyMap<String, Any>()
                ) { _ ->
                    SuccessActiveSessionScreen()
                }

                entry<ComposeScreen.TwoFaAuth>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    TwoFaAuthScreen(
                        interactor = screen.interactor
                    )
                }

                entry<ComposeScreen.Disable2Fa>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    Disable2FaScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.Enable2Fa>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    Enable2FaScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.Partnership>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    PartnershipScreen(
                        interactor = screen.interactor,
                        arguments = screen.args
                    )
                }

                // This and the two entries below pass args only. They are given no interactor from
                // their key.
                entry<ComposeScreen.PartnershipAccepted>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    PartnershipAcceptedScreen(
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.PartnershipFailCancelCode>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ResultSubscribePartnershipFailCancelCodeScreen(
                        arguments = screen.args
                    )
                }

                entry<ComposeScreen.PartnershipSuccessCancelCode>(
                    metadata = emptyMap<String, Any>()
                ) { screen ->
                    ResultSubscribePartnershipSuccessCancelCodeScreen(
                        arguments = screen.args
                    )
                }
            }
        )
    }
}
