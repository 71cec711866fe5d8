/*
 * Puts thirty two-argument static calls behind one no-argument Function0, so any of them can be
 * handed to code that accepts only a no-argument function. The constructor stores a selector and
 * two objects. invoke() reads the selector, casts both objects to the types that case expects, and
 * passes them, first object first, to one static function. It returns that function's result
 * unchanged. All three fields are final, so an instance routes to the same call with the same
 * objects every time it is invoked.
 */
package androidx.compose.animation.core;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.tooling.PreviewActivity;

import com.valvonix.partners.articles.presentation.list.ArticlesScreenKt;
import com.valvonix.partners.articles.presentation.list.ArticlesScreenUiState;
import com.valvonix.partners.articles.presentation.preview.ArticleUiState;
import com.valvonix.partners.articles.presentation.preview.ArticlesPreviewKt;
import com.valvonix.partners.auth.ui.change_password.ChangePasswordScreenKt;
import com.valvonix.partners.auth.ui.change_password.ChangePasswordScreenUiState;
import com.valvonix.partners.auth.ui.full_registration.FullRegistrationScreenKt;
import com.valvonix.partners.auth.ui.full_registration.FullRegistrationScreenUiState;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState;
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsKt;
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenKt;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiState;
import com.valvonix.partners.common.bottom_sheet.SelectableListBottomSheetKt;
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreenKt;
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreenUiState;
import com.valvonix.partners.common.error_screen.ErrorScreenKt;
import com.valvonix.partners.common.error_screen.ErrorScreenUiState;
import com.valvonix.partners.coordinator.BottomSheetCoordinatorKt;
import com.valvonix.partners.coordinator.BottomSheetInteractor;
import com.valvonix.partners.coordinator.BottomSheetScreen;
import com.valvonix.partners.coordinator.ComposeScreen;
import com.valvonix.partners.domain.country.entity.Country;
import com.valvonix.partners.front_page.entity.Article;
import com.valvonix.partners.mfa.domain.entity.MfaData;
import com.valvonix.partners.mfa.presentation.MfaScreenActions;
import com.valvonix.partners.mfa.presentation.MfaScreenUiFactory;
import com.valvonix.partners.mfa.presentation.MfaScreenVM;
import com.valvonix.partners.more.custom.MoreCustomScreenVM;
import com.valvonix.partners.more.custom.domain.entity.CustomMenuItem;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemUiState;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemVM;
import com.valvonix.partners.partnership.domain.model.PartnerData;
import com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListVM;
import com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListViewKt;
import com.valvonix.partners.pin.presentation.PinBlockKt;
import com.valvonix.partners.pin.presentation.PinBlockUiState;
import com.valvonix.partners.profile.presentation.email.change.EmailChangeScreenKt;
import com.valvonix.partners.profile.presentation.email.change.EmailChangeScreenUiState;
import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreenKt;
import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreenUiState;
import com.valvonix.partners.services.network.response.Fallback;
import com.valvonix.uikit.design_system.view.bottom_sheet.model.SelectableItem;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

// Shared no-argument lambda; the first field selects which captured body runs.
public final class b_2 implements Function0 {
    /**
     * Selector set by the constructor. Values 0 to 28 each map to one case; every other int,
     * negative ones included, falls through to the default branch.
     */
    public final int a;
    /**
     * First stored object, passed as the first argument of the selected call. Its runtime type
     * must match that case's cast or invoke() throws ClassCastException.
     */
    public final Object b;
    /**
     * Second stored object, passed as the second argument. A null in either field passes every
     * cast, so any failure on null comes from the called function, not from this class.
     */
    public final Object c;

    /**
     * Stores the values without checking them, so a wrong type is noticed only later, when
     * invoke() runs its casts. Example: new b_2(17, hintsState, "abc") later calls
     * DropdownHintsKt.e(hintsState, "abc").
     */
    public b_2(int selector, Object receiver, Object argument) {
        this.a = selector;
        this.b = receiver;
        this.c = argument;
    }

    @Override
    public final Object invoke() {
        // Each branch returns the callee's result as is. The caller therefore receives whatever
        // object that function produced, typed only as Object.
        switch (this.a) {
            case 0:
                // Only the channel is cast here. The second object goes through as a plain Object,
                // so any type is accepted for it.
                return AnimateAsStateKt.a((Channel) this.b, this.c);
            case 1:
                return LazyStaggeredGridItemProviderKt.a((State) this.b, (LazyStaggeredGridState) this.c);
            case 2:
                return TextFieldSelectionState.f((TextFieldSelectionState) this.b, (Handle) this.c);
            case 3:
                return SelectionManager_androidKt.f((SelectionManager) this.b, (MutableState) this.c);
            case 4:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) this.b, (MutableState) this.c);
            case 5:
                // The receiver here is a ComposerImpl instance, and it is passed into a static
                // function of its own class instead of being used as the call target.
                return ComposerImpl.f((ComposerImpl) this.b, (MovableContentStateReference) this.c);
            case 6:
                // The argument is cast to Function0, the same interface this class implements.
                return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue) this.b, (Function0) this.c);
            case 7:
                // Here the first object is a MutableScatterSet rather than an instance of the
                // class that owns the called function.
                return Recomposer.e((MutableScatterSet) this.b, (ControlledComposition) this.c);
            case 8:
                return RetainKt.a((RetainedValueHolder) this.b, (RetainedValuesStore) this.c);
            case 9:
                // As in case 0, the second object is forwarded without a cast.
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) this.b, this.c);
            case 10:
                // The second object must be an Object array; a single non-array object in that
                // field fails the cast.
                return PreviewActivity.q((MutableIntState) this.b, (Object[]) this.c);
            case 11:
                return SelectableListBottomSheetKt.a((BottomSheetScreen.SelectableListBottomSheet) this.b, (SelectableItem) this.c);
            case 12:
                return ArticlesScreenKt.a((ArticlesScreenUiState) this.b, (Article) this.c);
            case 13:
                return ArticlesPreviewKt.c((ArticleUiState) this.b, (Article) this.c);
            case 14:
                // Cases 14, 15, 16, 18 and 28 all pair a FocusManager with a screen UI state as
                // the second object; only the state type differs between them.
                return ChangePasswordScreenKt.h((FocusManager) this.b, (ChangePasswordScreenUiState) this.c);
            case 15:
                return FullRegistrationScreenKt.b((FocusManager) this.b, (FullRegistrationScreenUiState) this.c);
            case 16:
                return RegistrationScreenKt.k((FocusManager) this.b, (RegistrationScreenUiState) this.c);
            case 17:
                // Cases 17 and 27 need a String as the second object. Because String is final, any
                // other CharSequence fails this cast.
                return DropdownHintsKt.e((DropdownHintsUiState) this.b, (String) this.c);
            case 18:
                return ResetPasswordScreenKt.d((FocusManager) this.b, (ResetPasswordScreenUiState) this.c);
            case 19:
                return SelectCountryCodeScreenKt.h((SelectCountryCodeScreenUiState) this.b, (Country) this.c);
            case 20:
                return ErrorScreenKt.a((ErrorScreenUiState) this.b, (ComposeScreen.ErrorScreen) this.c);
            case 21:
                // Like cases 3 and 4, the second object is cast to a raw MutableState, so the type
                // of the value it holds is not checked here.
                return BottomSheetCoordinatorKt.b((BottomSheetInteractor) this.b, (MutableState) this.c);
            case 22:
                return MfaScreenUiFactory.f((MfaData) this.b, (MfaScreenActions) this.c);
            case 23:
                // The view model comes first and a Fallback response second, the same
                // receiver-then-argument order used by cases 24 and 25.
                return MfaScreenVM.b((MfaScreenVM) this.b, (Fallback) this.c);
            case 24:
                return MoreCustomScreenVM.a((MoreCustomScreenVM) this.b, (CustomMenuItem) this.c);
            case 25:
                return NotificationItemVM.a((NotificationItemVM) this.b, (NotificationItemUiState) this.c);
            case 26:
                // The receiver is a PartnerListVM, but the called function lives in
                // PartnerListViewKt, not in the view model's class.
                return PartnerListViewKt.a((PartnerListVM) this.b, (PartnerData) this.c);
            case 27:
                return PinBlockKt.a((PinBlockUiState) this.b, (String) this.c);
            case 28:
                return EmailChangeScreenKt.f((FocusManager) this.b, (EmailChangeScreenUiState) this.c);
            // Reached by selector 29 and by any out-of-range selector. A bad selector raises no
            // error of its own; it fails only if the stored objects don't fit these two casts.
            default:
                return EmailConfirmScreenKt.h((SoftwareKeyboardController) this.b, (EmailConfirmScreenUiState) this.c);
        }
    }
}
