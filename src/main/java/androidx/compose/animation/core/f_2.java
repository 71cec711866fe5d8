/*
 * Packs a receiver object and a stored int into one Function2, so thirty different four-argument
 * functions can be called back through a shared type. The constructor keeps a selector, the
 * receiver and the int. invoke(object1, object2) treats object1 as a Composer and unboxes object2
 * as an int. It then calls the function chosen by the selector with the receiver, the stored int,
 * the composer and that unboxed int, in that order. The chosen function's return value goes back
 * unchanged. Because every field is final, only the composer and the second int vary from one
 * invocation to the next.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.NavEntry;

import com.valvonix.partners.active_session.presentation.error.ActiveSessionErrorScreenKt;
import com.valvonix.partners.active_session.presentation.error.ActiveSessionErrorUiState;
import com.valvonix.partners.active_session.presentation.sessions.ActiveSessionScreenKt;
import com.valvonix.partners.active_session.presentation.sessions.ActiveSessionScreenUiState;
import com.valvonix.partners.active_session.presentation.success.ActiveSessionSuccessScreenKt;
import com.valvonix.partners.active_session.presentation.success.ActiveSessionSuccessUiState;
import com.valvonix.partners.articles.presentation.list.ArticleItemKt;
import com.valvonix.partners.articles.presentation.list.ArticlesScreenKt;
import com.valvonix.partners.articles.presentation.list.ArticlesScreenUiState;
import com.valvonix.partners.auth.ui.login.LoginScreenKt;
import com.valvonix.partners.auth.ui.login.LoginScreenUiState;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState;
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsKt;
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenKt;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiState;
import com.valvonix.partners.blocked_user.presentation.BlockerUserScreenKt;
import com.valvonix.partners.blocked_user.presentation.BlockerUserScreenUiState;
import com.valvonix.partners.change_language.presentation.ChangeLanguageScreenKt;
import com.valvonix.partners.change_language.presentation.ChangeLanguageUiState;
import com.valvonix.partners.chat.presentation.ChatScreenKt;
import com.valvonix.partners.chat.presentation.view.ContactUsViewKt;
import com.valvonix.partners.chat.presentation.view.ContactusViewUiState;
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarKt;
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState;
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarUiState;
import com.valvonix.partners.common.bottom_sheet.BottomSheetWithIconKt;
import com.valvonix.partners.common.bottom_sheet.HistoryWillBeSoonBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.OnBoardingHomeEndBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.RecaptchaBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.ReportsWillBeSoonBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.SelectableListBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.SimpleBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.TitleMessageBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.onboarding_start.OnBoardingHomeStartBottomSheetKt;
import com.valvonix.partners.coordinator.BottomSheetScreen;
import com.valvonix.partners.coordinator.ComposeScreen;
import com.valvonix.partners.front_page.entity.Article;

import kotlin.jvm.functions.Function2;

// Shared composable restart lambda; the first field selects which captured body runs.
public final class f_2 implements Function2 {
    /**
     * Selector, taken from the constructor's third parameter. Values 0 to 28 pick a case; every
     * other value, negative ones included, runs the default.
     */
    public final int a;
    /**
     * Receiver handed to the chosen function as its first argument. Its type is checked only by
     * the cast in the matching case.
     */
    public final Object c;
    /**
     * Int taken from the constructor's second parameter and passed as the second argument of every
     * call. It stays the same across invocations, unlike the int that arrives through object2.
     */
    public final int b;

    /**
     * Parameter order differs from field order. new f_2(state, 7, 20) sets a = 20, c = state and b
     * = 7, so invoke runs case 20 and calls LoginScreenKt.k(state, 7, composer, force). Swapping
     * the last two arguments at a call site would quietly select a different case.
     */
    public f_2(Object receiver, int changed, int kind) {
        this.a = kind;
        this.c = receiver;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        // Every branch casts object1 to Composer and unboxes object2. A null object2 throws
        // NullPointerException during unboxing, and a non-Integer throws ClassCastException,
        // before any target is called.
        switch (this.a) {
            case 0: {
                InfiniteTransition this_content = (InfiniteTransition) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // The bare b here is the same final field as this.b, read without the qualifier.
                return InfiniteTransition.a(this_content, b, $composer, $force);
            }
            case 1: {
                // Case 1 expects the receiver to be a Modifier; any implementation of that
                // interface passes the cast.
                Modifier this_Box = (Modifier) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return BoxKt.a(this_Box, b, $composer, $force);
            }
            case 2: {
                PagerLazyLayoutItemProvider this_content = (PagerLazyLayoutItemProvider) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return PagerLazyLayoutItemProvider.a(this_content, b, $composer, $force);
            }
            case 3: {
                TextFieldSelectionManager this_createPlaceholderLayout = (TextFieldSelectionManager) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Case 3 passes a TextFieldSelectionManager to a CoreTextFieldKt function rather
                // than to a method of that manager's own class.
                return CoreTextFieldKt.j(this_createPlaceholderLayout, b, $composer, $force);
            }
            case 4: {
                TextLinkScope this_TextLink = (TextLinkScope) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return TextLinkScope.m(this_TextLink, b, $composer, $force);
            }
            case 5: {
                NavEntry this_Content = (NavEntry) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Case 5 needs a NavEntry as the receiver and calls a static on the same class,
                // passing the entry in explicitly.
                return NavEntry.a(this_Content, b, $composer, $force);
            }
            case 6: {
                // Cases 6 through 14 each expect a different nested BottomSheetScreen type. A
                // receiver must be exactly that case's type or a subtype of it, or the cast throws
                // before the sheet function runs.
                BottomSheetScreen.SimpleWithIcon this_BottomSheetWithIcon = (BottomSheetScreen.SimpleWithIcon) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return BottomSheetWithIconKt.c(this_BottomSheetWithIcon, b, $composer, $force);
            }
            case 7: {
                BottomSheetScreen.HistoryWillBeSoon this_HistoryWillBeSoonBottomSheet = (BottomSheetScreen.HistoryWillBeSoon) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return HistoryWillBeSoonBottomSheetKt.a(this_HistoryWillBeSoonBottomSheet, b, $composer, $force);
            }
            case 8: {
                BottomSheetScreen.OnBoardingHomeEnd this_OnBoardingHomeEndBottomSheet = (BottomSheetScreen.OnBoardingHomeEnd) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return OnBoardingHomeEndBottomSheetKt.a(this_OnBoardingHomeEndBottomSheet, b, $composer, $force);
            }
            case 9: {
                BottomSheetScreen.RecaptchaBottomSheet this_RecaptchaBottomSheet = (BottomSheetScreen.RecaptchaBottomSheet) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return RecaptchaBottomSheetKt.a(this_RecaptchaBottomSheet, b, $composer, $force);
            }
            case 10: {
                BottomSheetScreen.ReportsWillBeSoon this_ReportsWillBeSoonBottomSheet = (BottomSheetScreen.ReportsWillBeSoon) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ReportsWillBeSoonBottomSheetKt.a(this_ReportsWillBeSoonBottomSheet, b, $composer, $force);
            }
            case 11: {
                BottomSheetScreen.SelectableListBottomSheet this_SelectableListBottomSheet = (BottomSheetScreen.SelectableListBottomSheet) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Case 11 calls SelectableListBottomSheetKt.b. Case 11 of b_2 reaches
                // SelectableListBottomSheetKt.a with the same receiver type.
                return SelectableListBottomSheetKt.b(this_SelectableListBottomSheet, b, $composer, $force);
            }
            case 12: {
                BottomSheetScreen.SimpleBottomSheet this_SimpleBottomSheet = (BottomSheetScreen.SimpleBottomSheet) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return SimpleBottomSheetKt.a(this_SimpleBottomSheet, b, $composer, $force);
            }
            case 13: {
                BottomSheetScreen.TitleMessageBottomSheet this_TitleMessageBottomSheet = (BottomSheetScreen.TitleMessageBottomSheet) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return TitleMessageBottomSheetKt.a(this_TitleMessageBottomSheet, b, $composer, $force);
            }
            case 14: {
                BottomSheetScreen.OnBoardingHomeStart this_OnBoardingHomeStartBottomSheet = (BottomSheetScreen.OnBoardingHomeStart) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return OnBoardingHomeStartBottomSheetKt.a(this_OnBoardingHomeStartBottomSheet, b, $composer, $force);
            }
            case 15: {
                // Cases 15 to 17 take a screen's UI state object directly as the receiver and each
                // call into that screen's own file-level class.
                ActiveSessionErrorUiState this_ActiveSessionErrorScreen = (ActiveSessionErrorUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ActiveSessionErrorScreenKt.e(this_ActiveSessionErrorScreen, b, $composer, $force);
            }
            case 16: {
                ActiveSessionScreenUiState this_ActiveSessionScreen = (ActiveSessionScreenUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ActiveSessionScreenKt.f(this_ActiveSessionScreen, b, $composer, $force);
            }
            case 17: {
                ActiveSessionSuccessUiState this_ActiveSessionSuccessScreen = (ActiveSessionSuccessUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ActiveSessionSuccessScreenKt.c(this_ActiveSessionSuccessScreen, b, $composer, $force);
            }
            case 18: {
                // Case 18 differs from its neighbours: the receiver is an Article entity, not a UI
                // state.
                Article this_ArticleItem = (Article) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ArticleItemKt.b(this_ArticleItem, b, $composer, $force);
            }
            case 19: {
                ArticlesScreenUiState this_ArticlesScreen = (ArticlesScreenUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Case 19 calls ArticlesScreenKt.c, while case 12 of b_2 calls ArticlesScreenKt.a
                // with an ArticlesScreenUiState as its first value.
                return ArticlesScreenKt.c(this_ArticlesScreen, b, $composer, $force);
            }
            case 20: {
                LoginScreenUiState this_LoginScreen = (LoginScreenUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return LoginScreenKt.k(this_LoginScreen, b, $composer, $force);
            }
            case 21: {
                RegistrationScreenUiState this_RegistrationScreen = (RegistrationScreenUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Cases 21 to 23 share their target classes with cases 16, 17 and 18 of b_2. They
                // call different functions there, and the UI state is the receiver rather than the
                // second value.
                return RegistrationScreenKt.e(this_RegistrationScreen, b, $composer, $force);
            }
            case 22: {
                DropdownHintsUiState this_DropdownHints = (DropdownHintsUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return DropdownHintsKt.c(this_DropdownHints, b, $composer, $force);
            }
            case 23: {
                ResetPasswordScreenUiState this_ResetPasswordScreen = (ResetPasswordScreenUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ResetPasswordScreenKt.f(this_ResetPasswordScreen, b, $composer, $force);
            }
            case 24: {
                // From case 24 on, several branches name the receiver it, but it is cast and
                // forwarded exactly as in the earlier cases.
                BlockerUserScreenUiState it = (BlockerUserScreenUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return BlockerUserScreenKt.c(it, b, $composer, $force);
            }
            case 25: {
                ChangeLanguageUiState it = (ChangeLanguageUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ChangeLanguageScreenKt.a(it, b, $composer, $force);
            }
            case 26: {
                ComposeScreen.ChatScreen this_ChatScreen = (ComposeScreen.ChatScreen) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Case 26 takes a ComposeScreen.ChatScreen, another nested coordinator type like
                // the ErrorScreen used in case 20 of b_2.
                return ChatScreenKt.d(this_ChatScreen, b, $composer, $force);
            }
            case 27: {
                ContactusViewUiState it = (ContactusViewUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return ContactUsViewKt.a(it, b, $composer, $force);
            }
            case 28: {
                BottomNavBarUiState it = (BottomNavBarUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                // Case 28 and the default both call into BottomNavBarKt, with different state
                // types: BottomNavBarUiState here and BottomNavBarOuterUiState in the default.
                return BottomNavBarKt.a(it, b, $composer, $force);
            }
            // Selector 29 and every out-of-range value land here. An unmatched selector therefore
            // fails only if the receiver is not a BottomNavBarOuterUiState.
            default: {
                BottomNavBarOuterUiState it = (BottomNavBarOuterUiState) this.c;
                Composer $composer = (Composer) object1;
                int $force = (Integer) object2;
                return BottomNavBarKt.b(it, b, $composer, $force);
            }
        }
    }
}
