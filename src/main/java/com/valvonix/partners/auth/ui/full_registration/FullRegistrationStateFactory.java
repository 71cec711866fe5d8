/*
 * Supplies thirty zero-argument functions from one class. Each is selected by an integer id and
 * forwards to a static function on a screen, UI-state or view-model type across login,
 * registration, reset password, blocked user, chat, contact, bottom navigation and client search.
 * No state is captured, so an instance's behaviour depends only on its id, and two instances with
 * the same id are interchangeable. The chosen call's result is returned without change.
 */
package com.valvonix.partners.auth.ui.full_registration;

import com.valvonix.partners.auth.ui.login.LoginScreenUiState;
import com.valvonix.partners.auth.ui.login.LoginScreenUiStateKt;
import com.valvonix.partners.auth.ui.registration.PartnerRegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiStateKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenVM;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiStateKt;
import com.valvonix.partners.blocked_user.presentation.BlockerUserScreenKt;
import com.valvonix.partners.blocked_user.presentation.BlockerUserScreenUiStateKt;
import com.valvonix.partners.chat.presentation.ChatScreenUiState;
import com.valvonix.partners.chat.presentation.view.ContactusViewUiStateKt;
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarUiStateKt;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientUiState;

import kotlin.jvm.functions.Function0;

public final class FullRegistrationStateFactory implements Function0 {
    /**
     * The only field. Ids 0 to 28 have their own case; 29 and every other value reach the default
     * branch.
     */
    public final int lambdaId;

    public FullRegistrationStateFactory(int id) {
        this.lambdaId = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by screen in ascending order: 0 full registration, 1 to 4 login, 5
        // partner registration, 6 to 12 registration, 13 and 14 reset password, 15 to 19 blocked
        // user, 20 to 22 chat, 23 to 25 contact view, 26 and 27 bottom navigation bar, and the
        // rest client search.
        switch (this.lambdaId) {
            case 0:
                return FullRegistrationScreenKt.emptyUnitAction();
            case 1:
                return LoginScreenUiState.ignoreNavigateAfterSaveLoginPass();
            case 2:
                return LoginScreenUiStateKt.ignoreActionOne();
            case 3:
                return LoginScreenUiStateKt.ignoreActionTwo();
            case 4:
                return LoginScreenUiStateKt.ignoreActionThree();
            case 5:
                // Id 5 alone calls into PartnerRegistrationScreenKt; its return value is passed
                // back like any other.
                return PartnerRegistrationScreenKt.getPageCount();
            case 6:
                return RegistrationScreenUiState.ignoreAction();
            case 7:
                return RegistrationScreenUiStateKt.emptyActionThree();
            case 8:
                return RegistrationScreenUiStateKt.emptyActionFour();
            case 9:
                return RegistrationScreenUiStateKt.emptyAction();
            case 10:
                return RegistrationScreenUiStateKt.emptyActionFive();
            case 11:
                return RegistrationScreenUiStateKt.emptyActionTwo();
            case 12:
                return RegistrationScreenVM.doNothing();
            case 13:
                return ResetPasswordScreenUiStateKt.emptyCallback();
            case 14:
                return ResetPasswordScreenUiStateKt.emptyAction();
            case 15:
                return BlockerUserScreenKt.emptyAction();
            case 16:
                return BlockerUserScreenUiStateKt.emptyOnBack();
            case 17:
                return BlockerUserScreenUiStateKt.emptyOnClose();
            case 18:
                return BlockerUserScreenUiStateKt.emptyOnClickEmail();
            case 19:
                return BlockerUserScreenUiStateKt.emptyOnClickLinkDocument();
            case 20:
                return ChatScreenUiState.emptyAction();
            case 21:
                return ChatScreenUiState.emptyCallback();
            case 22:
                return ChatScreenUiState.emptyHandler();
            case 23:
                return ContactusViewUiStateKt.previewOnClickChat2Desk();
            case 24:
                return ContactusViewUiStateKt.previewOnClickTelegram();
            case 25:
                return ContactusViewUiStateKt.previewOnClickWhatsApp();
            case 26:
                return BottomNavBarUiStateKt.noOpUnit();
            case 27:
                return BottomNavBarUiStateKt.noOpUnitAlt();
            case 28:
                return SearchClientUiState.ignoreClickSearch();
            // Id 29 lands here, as do negative ids and ids above 29; for example, an instance
            // built with 42 calls SearchClientUiState.ignoreClose.
            default:
                return SearchClientUiState.ignoreClose();
        }
    }
}
