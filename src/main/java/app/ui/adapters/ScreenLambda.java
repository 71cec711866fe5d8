/*
 * Packs thirty screen-level calls behind one Function2, so a caller can hold any of them as a
 * plain two-argument function value. Each object stores two ints at construction. kind selects the
 * call target in invoke, and index becomes the first argument of whichever target is chosen.
 * invoke receives a Composer and a boxed Integer, casts and unboxes them, and forwards index, the
 * Composer and the int in that order, returning the target's result unchanged. The fields never
 * change after construction, and nothing is shared between instances, so one instance can be
 * invoked repeatedly.
 */
package app.ui.adapters;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import com.valvonix.partners.active_session.presentation.error.ActiveSessionErrorScreenKt;
import com.valvonix.partners.active_session.presentation.sessions.ActiveSessionScreenKt;
import com.valvonix.partners.active_session.presentation.success.ActiveSessionSuccessScreenKt;
import com.valvonix.partners.auth.ui.change_password.ChangePasswordScreenKt;
import com.valvonix.partners.auth.ui.full_registration.FullRegistrationScreenKt;
import com.valvonix.partners.auth.ui.login.LoginScreenKt;
import com.valvonix.partners.auth.ui.registration.PartnerRegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenKt;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenKt;
import com.valvonix.partners.blocked_user.presentation.BlockerUserScreenKt;
import com.valvonix.partners.change_language.presentation.ChangeLanguageScreenKt;
import com.valvonix.partners.chat.presentation.Chat2DeskScreenKt;
import com.valvonix.partners.chat.presentation.view.ContactUsViewKt;
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarKt;
import com.valvonix.partners.common.bottom_sheet.AgentNewClientsBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.AgentTradeVolumeBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientBottomSheetKt;
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenKt;
import com.valvonix.partners.start_screen.presentation.step4.TrustPilotRatingBlockKt;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Selects the target in invoke. Values 0 to 28 each name one target, and any other value (29,
     * negatives or anything larger) falls through to the default branch.
     */
    public final int kind;
    /**
     * Bound first argument handed to every target; invoke does not interpret it.
     */
    public final int index;

    /**
     * Arguments arrive as (index, kind), the reverse of the field order, so new ScreenLambda(3,
     * 10) stores index 3 and kind 10 and calls LoginScreenKt.updateTestLoginScreen with 3.
     */
    public ScreenLambda(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. A wrong type throws
        // ClassCastException, and a null obj2 throws NullPointerException at intValue(), before
        // any target runs.
        switch (this.kind) {
            case 0:
                return TrustPilotRatingBlockKt.rebuildRatingBlock(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // This target lives in an androidx library class rather than in an app screen
                // file, but it still receives the same three arguments.
                return ReportDrawnKt.d(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AgentNewClientsBottomSheetKt.AgentNewClientsBottomSheetContent(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AgentTradeVolumeBottomSheetKt.AgentTradeVolumeBottomSheetContent(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ActiveSessionErrorScreenKt.recomposeScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ActiveSessionScreenKt.recomposeActiveSessionScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ActiveSessionSuccessScreenKt.screenUpdateAdapter(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Kinds 7 and 8 both route into ChangePasswordScreenKt, to different functions.
                // The same pairing holds for 10/11, 13/14, 15/16, 17/18, 21/22, 25/26, and 27, 28
                // and the default. Adding a target therefore means choosing an unused kind, not
                // reusing one from the same screen file.
                return ChangePasswordScreenKt.invokeTestChangePasswordScreenError(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ChangePasswordScreenKt.recomposeTestChangePasswordScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return FullRegistrationScreenKt.invokeScreenRecompose(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return LoginScreenKt.updateTestLoginScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return LoginScreenKt.updateLoginScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return PartnerRegistrationScreenKt.updateRegistrationPartnerScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return RegistrationScreenKt.updateTestRegistrationScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return RegistrationScreenKt.recomposeRegistrationScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ResetPasswordScreenKt.recomposeTestResetPasswordScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ResetPasswordScreenKt.recomposeResetPasswordScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return BlockerUserScreenKt.firstBlockerUserScreenRestart(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return BlockerUserScreenKt.secondBlockerUserScreenRestart(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ChangeLanguageScreenKt.invokeChangeLanguageScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return Chat2DeskScreenKt.invokeChat2DeskScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ContactUsViewKt.restartContactUsViewNoState(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ContactUsViewKt.restartTestContactusView(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return BottomNavBarKt.invokeTestBottomNavBar(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return SearchClientBottomSheetKt.recomposeBottomSheet(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return SelectCountryCodeScreenKt.recomposeSelectCountryCodeScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return SelectCountryCodeScreenKt.recomposeTestSelectPhoneCountryCodeScreenScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return SelectPhoneCountryCodeScreenScreenKt.updateFilteredEmptyBlock(this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return SelectPhoneCountryCodeScreenScreenKt.updateScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 29 lands here, and so does every value outside 0..28, rather than throwing.
            default:
                return SelectPhoneCountryCodeScreenScreenKt.updateTestScreen(this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
