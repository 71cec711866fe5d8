/*
 * Maps a mode number to one of thirty ComposeScreen destination renderers, with no state besides
 * that number. Each invoke casts the first argument to the ComposeScreen subtype tied to the mode
 * and the second to Composer, then unboxes the third and returns whatever the renderer returns.
 * Nothing checks that the mode and the screen agree before the cast, so a mismatch throws
 * ClassCastException only when the content is first invoked, not when the object is built.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScreenCoordinatorContent implements Function3 {
    /**
     * Fixed at construction. Values 0 to 28 each have their own branch, and every other int
     * reaches the ActiveSession renderer.
     */
    public final int mode;

    public ScreenCoordinatorContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Example: an instance built with mode 9 expects a ComposeScreen.TransactionHistory, while
        // modes 29, 30 and -1 all expect a ComposeScreen.ActiveSession.
        switch (this.mode) {
            case 0:
                return ComposableSingletons$ScreenCoordinatorKt.splashContent((ComposeScreen.Splash) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // With mode 1, any first argument that is not a
                // ComposeScreen.CooperationModelsScreen throws ClassCastException at this cast,
                // before the renderer is called.
                return ComposableSingletons$ScreenCoordinatorKt.cooperationModelsScreenContent((ComposeScreen.CooperationModelsScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$ScreenCoordinatorKt.disableContent((ComposeScreen.Disable) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ScreenCoordinatorKt.startScreenContent((ComposeScreen.StartScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$ScreenCoordinatorKt.errorScreenContent((ComposeScreen.ErrorScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ScreenCoordinatorKt.depositContent((ComposeScreen.Deposit) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$ScreenCoordinatorKt.withdrawalContent((ComposeScreen.Withdrawal) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                // Transfer and InternalTransfers have separate branches at 7 and 8, so a caller
                // that swaps these two numbers gets a cast failure rather than the other screen.
                return ComposableSingletons$ScreenCoordinatorKt.transferContent((ComposeScreen.Transfer) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$ScreenCoordinatorKt.internalTransfersContent((ComposeScreen.InternalTransfers) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$ScreenCoordinatorKt.transactionHistoryContent((ComposeScreen.TransactionHistory) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$ScreenCoordinatorKt.commissionCompensationContent((ComposeScreen.CommissionCompensation) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$ScreenCoordinatorKt.chat2DeskScreenContent((ComposeScreen.Chat2DeskScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$ScreenCoordinatorKt.customWebViewContent((ComposeScreen.CustomWebView) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$ScreenCoordinatorKt.updateAppContent((ComposeScreen.UpdateApp) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$ScreenCoordinatorKt.blockedUserContent((ComposeScreen.BlockedUser) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$ScreenCoordinatorKt.changeLanguageContent((ComposeScreen.ChangeLanguage) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$ScreenCoordinatorKt.profileContent((ComposeScreen.Profile) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                // The email flow spans three consecutive modes: confirm at 17, change at 18 and
                // verify at 19.
                return ComposableSingletons$ScreenCoordinatorKt.emailConfirmContent((ComposeScreen.EmailConfirm) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$ScreenCoordinatorKt.emailChangeContent((ComposeScreen.EmailChange) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$ScreenCoordinatorKt.emailVerifyContent((ComposeScreen.EmailVerify) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                // Phone destinations are not contiguous. Confirm and verify are 20 and 21, while
                // PhoneNew is 23, after MoreCustomScreen at 22.
                return ComposableSingletons$ScreenCoordinatorKt.phoneConfirmContent((ComposeScreen.PhoneConfirm) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$ScreenCoordinatorKt.phoneVerifyContent((ComposeScreen.PhoneVerify) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$ScreenCoordinatorKt.moreCustomScreenContent((ComposeScreen.MoreCustomScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$ScreenCoordinatorKt.phoneNewContent((ComposeScreen.PhoneNew) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$ScreenCoordinatorKt.documentVerifyContent((ComposeScreen.DocumentVerify) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$ScreenCoordinatorKt.clientAgreementContent((ComposeScreen.ClientAgreement) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                // HomeScreen is mode 26, between ClientAgreement at 25 and PaymentMethods at 27,
                // so the order of modes does not follow the flow of the app.
                return ComposableSingletons$ScreenCoordinatorKt.homeScreenContent((ComposeScreen.HomeScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$ScreenCoordinatorKt.paymentMethodsContent((ComposeScreen.PaymentMethods) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$ScreenCoordinatorKt.securityContent((ComposeScreen.Security) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Because ActiveSession is the default, a mistyped mode does not fail in the switch
            // but at this cast, unless the screen passed really is an ActiveSession. Adding a new
            // case 29 would take mode 29 away from ActiveSession, and callers that build it with
            // 29 would then reach the new branch.
            default:
                return ComposableSingletons$ScreenCoordinatorKt.activeSessionContent((ComposeScreen.ActiveSession) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
