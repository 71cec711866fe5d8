/*
 * A second table of ComposeScreen renderers with the same calling shape as
 * ScreenCoordinatorContent. Mode picks one of twenty-two destinations, and invoke casts the first
 * argument to that destination's ComposeScreen subtype and the second to Composer, then unboxes
 * the third. Mode numbers here are counted independently of the other table, so the same number
 * names a different screen in each class.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScreenCoordinatorSecondaryContent implements Function3 {
    /**
     * Values 0 to 20 have their own branch, and anything else, such as 21 or -1, reaches
     * RegistrationPartnerScreen.
     */
    public final int mode;

    public ScreenCoordinatorSecondaryContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Example: mode 3 here expects a ComposeScreen.LoginScreen, while mode 3 in
        // ScreenCoordinatorContent expects a StartScreen, so a mode number has meaning only
        // together with its class.
        switch (this.mode) {
            case 0:
                // ActiveSessionError and ActiveSessionSuccess sit at 0 and 1 here, while
                // ActiveSession itself is handled by the default branch of
                // ScreenCoordinatorContent.
                return ComposableSingletons$ScreenCoordinatorKt.activeSessionErrorContent((ComposeScreen.ActiveSessionError) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$ScreenCoordinatorKt.activeSessionSuccessContent((ComposeScreen.ActiveSessionSuccess) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Second-factor screens are scattered: TwoFaAuth is 2, Disable2Fa and Enable2Fa
                // are 4 and 5, and Mfa is 12.
                return ComposableSingletons$ScreenCoordinatorKt.twoFaAuthContent((ComposeScreen.TwoFaAuth) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ScreenCoordinatorKt.loginScreenContent((ComposeScreen.LoginScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$ScreenCoordinatorKt.disable2FaContent((ComposeScreen.Disable2Fa) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ScreenCoordinatorKt.enable2FaContent((ComposeScreen.Enable2Fa) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // Partnership modes are split. The main and accepted screens take 6 and 7, and the
                // cancel code results take 9 and 10, with Articles at 8 between them.
                return ComposableSingletons$ScreenCoordinatorKt.partnershipContent((ComposeScreen.Partnership) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$ScreenCoordinatorKt.partnershipAcceptedContent((ComposeScreen.PartnershipAccepted) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$ScreenCoordinatorKt.articlesContent((ComposeScreen.Articles) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$ScreenCoordinatorKt.partnershipFailCancelCodeContent((ComposeScreen.PartnershipFailCancelCode) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$ScreenCoordinatorKt.partnershipSuccessCancelCodeContent((ComposeScreen.PartnershipSuccessCancelCode) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                // ArticleDetail is 11, so it is not adjacent to Articles at 8.
                return ComposableSingletons$ScreenCoordinatorKt.articleDetailContent((ComposeScreen.ArticleDetail) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$ScreenCoordinatorKt.mfaContent((ComposeScreen.Mfa) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$ScreenCoordinatorKt.notificationsContent((ComposeScreen.Notifications) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                // ResetPasswordScreen is 14 and ChangePasswordScreen is 17, with Reports and
                // ChatScreen between them.
                return ComposableSingletons$ScreenCoordinatorKt.resetPasswordScreenContent((ComposeScreen.ResetPasswordScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$ScreenCoordinatorKt.reportsContent((ComposeScreen.Reports) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$ScreenCoordinatorKt.chatScreenContent((ComposeScreen.ChatScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$ScreenCoordinatorKt.changePasswordScreenContent((ComposeScreen.ChangePasswordScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$ScreenCoordinatorKt.pinCreateScreenContent((ComposeScreen.PinCreateScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                // Registration screens take 19, 20 and the default branch. Adding a case 21 would
                // take mode 21 away from RegistrationPartnerScreen, and callers that pass 21 for
                // it would then hit the new branch and fail the cast.
                return ComposableSingletons$ScreenCoordinatorKt.registrationScreenContent((ComposeScreen.RegistrationScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$ScreenCoordinatorKt.fullRegistrationScreenContent((ComposeScreen.FullRegistrationScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ComposableSingletons$ScreenCoordinatorKt.registrationPartnerScreenContent((ComposeScreen.RegistrationPartnerScreen) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
