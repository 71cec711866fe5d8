/*
 * Packs many different three-argument callbacks into one Function3 type. Each instance stores one
 * captured object and an integer id, and invoke uses the id to pick a target method. When invoke
 * runs, it casts its three arguments to the types that target expects and passes them on, with the
 * captured value as the target's first argument, and it returns the target's result unchanged. Ids
 * 1 to 26 route to functions taking a state, a scope or padding, a Composer and an Integer, id 0
 * takes a NavEntry instead, and the remaining ids route to kotlinx.coroutines helpers.
 */
package androidx.lifecycle.viewmodel.navigation3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation3.runtime.NavEntry;

import com.valvonix.partners.active_session.presentation.error.ActiveSessionErrorScreenKt;
import com.valvonix.partners.active_session.presentation.error.ActiveSessionErrorUiState;
import com.valvonix.partners.active_session.presentation.sessions.ActiveSessionScreenKt;
import com.valvonix.partners.active_session.presentation.sessions.ActiveSessionScreenUiState;
import com.valvonix.partners.active_session.presentation.success.ActiveSessionSuccessScreenKt;
import com.valvonix.partners.active_session.presentation.success.ActiveSessionSuccessUiState;
import com.valvonix.partners.articles.presentation.list.ArticlesScreenKt;
import com.valvonix.partners.articles.presentation.list.ArticlesScreenUiState;
import com.valvonix.partners.auth.ui.login.LoginScreenKt;
import com.valvonix.partners.auth.ui.login.LoginScreenUiState;
import com.valvonix.partners.auth.ui.registration.PartnerRegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationPartnerScreenUiState;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState;
import com.valvonix.partners.change_language.presentation.ChangeLanguageScreenKt;
import com.valvonix.partners.change_language.presentation.ChangeLanguageUiState;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientUiState;
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreenKt;
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreenUiState;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenUiState;
import com.valvonix.partners.common.screen_container.ScreenContainerKt;
import com.valvonix.partners.common.screen_container.ScreenContainerState;
import com.valvonix.partners.common.select_language.presentation.SelectLanguageScreenKt;
import com.valvonix.partners.common.select_language.presentation.SelectLanguageScreenUiState;
import com.valvonix.partners.common.tooltip.TooltipScreenKt;
import com.valvonix.partners.common.tooltip.TooltipScreenUiState;
import com.valvonix.partners.mfa.presentation.MfaScreenKt;
import com.valvonix.partners.mfa.presentation.MfaScreenUiState;
import com.valvonix.partners.more.custom.MoreCustomScreenKt;
import com.valvonix.partners.more.custom.MoreCustomScreenUiState;
import com.valvonix.partners.notifications.presentation.NotificationItem;
import com.valvonix.partners.notifications.presentation.NotificationsMainScreenUiState;
import com.valvonix.partners.notifications.presentation.NotificationsScreenKt;
import com.valvonix.partners.pin.presentation.PinBlockKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenUiState;
import com.valvonix.partners.profile.presentation.document.verify.DocumentVerifyScreenKt;
import com.valvonix.partners.profile.presentation.document.verify.DocumentVerifyScreenUiState;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenKt;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenUiState;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenKt;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenUiState;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenKt;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenUiState;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenKt;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenUiState;
import com.valvonix.partners.update_app.presentation.UpdateAppScreenKt;
import com.valvonix.partners.update_app.presentation.UpdateAppUiState;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

/** Shared three-argument lambda; the id selects which captured body is invoked. */
public final class a_2 implements Function3 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance always calls the
     * same target. Values 0 to 28 each choose a specific case, and every other value, including
     * negatives, falls through to the default branch.
     */
    public final int a;

    /**
     * The captured value handed to the target as its first argument. Its runtime type must match
     * the type the chosen case casts to, for example a LoginScreenUiState when a is 5 or a String
     * when a is 18, or invoke throws ClassCastException.
     */
    public final Object b;

    /**
     * Both fields are final and set only here. Nothing checks that captured agrees with id, so a
     * mismatch only shows up when invoke runs.
     */
    public a_2(Object captured, int id) {
        this.a = id;
        this.b = captured;
    }

    /**
     * Each branch casts the captured value and p1 to p3, then returns the target's result
     * directly. For example, new a_2(state, 5).invoke(scope, composer, 0) casts state to
     * LoginScreenUiState, scope to BoxScope and 0 to Integer, then returns
     * LoginScreenKt.screenContent(state, scope, composer, 0). A null argument passes the casts and
     * reaches the target as null.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.a) {
            case 0:
                // Unlike the other Composer-taking cases, p1 here is a NavEntry rather than a
                // layout scope, and the captured value must be a ViewModelStore.
                return ViewModelStoreNavEntryDecorator.c((ViewModelStore) this.b, (NavEntry) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ActiveSessionErrorScreenKt.renderScreenContainerContent((ActiveSessionErrorUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ActiveSessionScreenKt.screenContainerContent((ActiveSessionScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ActiveSessionSuccessScreenKt.screenBodyAdapter((ActiveSessionSuccessUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ArticlesScreenKt.screenContent((ArticlesScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return LoginScreenKt.screenContent((LoginScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return PartnerRegistrationScreenKt.renderBoxContent((RegistrationPartnerScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return RegistrationScreenKt.RegistrationScreenContent((RegistrationScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                return ChangeLanguageScreenKt.invokeChangeLanguageScreenContainer((ChangeLanguageUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                // p1 is an AnimatedVisibilityScope rather than a BoxScope, so this instance must
                // be invoked by a caller that supplies that scope type.
                return SearchClientBottomSheetKt.foundedClientContent((SearchClientUiState) this.b, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                return SelectCountryCodeScreenKt.selectCountryCodeScreenContent((SelectCountryCodeScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                return SelectPhoneCountryCodeScreenScreenKt.screenContent((SelectPhoneCountryCodeScreenScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return SelectLanguageScreenKt.selectLanguageScreenContent((SelectLanguageScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                // Expects a TooltipScope as p1, not a BoxScope.
                return TooltipScreenKt.tooltipBoxContent((TooltipScreenUiState) this.b, (TooltipScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return MfaScreenKt.screenContent((MfaScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                return MoreCustomScreenKt.updateScreenContent((MoreCustomScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                return NotificationsScreenKt.notificationsBoxContent((NotificationsMainScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 17:
                // Captures a single NotificationItem instead of a screen state and expects a
                // LazyItemScope. Because b is final, distinct items need distinct instances.
                return NotificationsScreenKt.notificationItemContent((NotificationItem) this.b, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                // Captures a plain String rather than a UI state object and expects a RowScope as
                // p1.
                return PinBlockKt.pinValueButtonContent((String) this.b, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 19:
                return PinCreateScreenKt.pinCreateContent((PinCreateScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 20:
                return DocumentVerifyScreenKt.DocumentVerifyScreenContent((DocumentVerifyScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 21:
                return EmailVerifyScreenKt.invokeScreenContent((EmailVerifyScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                return PhoneConfirmScreenKt.invokeScreenContent((PhoneConfirmScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 23:
                return PhoneNewScreenKt.renderPhoneNewScreenContent((PhoneNewScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                return PhoneVerifyScreenKt.renderScreenContent((PhoneVerifyScreenUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 25:
                return UpdateAppScreenKt.recomposeUpdateAppScreenContent((UpdateAppUiState) this.b, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                // Takes PaddingValues as p1 instead of a scope, with a ScreenContainerState as the
                // captured value.
                return ScreenContainerKt.screenBody((ScreenContainerState) this.b, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 27:
                // p1 must be a Throwable and p3 a CoroutineContext, while p2 is forwarded as an
                // uncast Object. The captured value must be a Function1.
                return CancellableContinuationImpl.a((Function1) this.b, (Throwable) p1, p2, (CoroutineContext) p3);
            case 28:
                // p2 and p3 pass through without casts. Only p1 must be a SelectInstance and the
                // captured value a MutexImpl.
                return MutexImpl.e((MutexImpl) this.b, (SelectInstance) p1, p2, p3);
            // Handles id 29 and any value outside 0 to 28. Here p2 must be a Unit or null,
            // otherwise the cast throws ClassCastException.
            default:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.b, (Throwable) p1, (Unit) p2, (CoroutineContext) p3);
        }
    }
}
