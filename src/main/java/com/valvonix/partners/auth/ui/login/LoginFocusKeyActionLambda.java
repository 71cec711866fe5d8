package com.valvonix.partners.auth.ui.login;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;

import com.valvonix.partners.auth.ui.registration.RegistrationPartnerStep1Kt;
import com.valvonix.partners.auth.ui.registration.RegistrationPartnerStep3Kt;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientBottomSheetKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardKt;

import kotlin.jvm.functions.Function1;

// Shared keyboard-action lambda holder; switchIndex selects which screen's handler runs.
public final class LoginFocusKeyActionLambda implements Function1 {

    /**
     * Set once at construction, so a given instance always runs the same handler.
     */
    public final int switchIndex;
    public final FocusManager focusManager;

    public LoginFocusKeyActionLambda(FocusManager focusManager, int i) {
        this.switchIndex = i;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object keyboardActionScope) {
        // Callers fix these case numbers, so renumbering or reordering the cases silently changes
        // which screen's handler runs. Any index above 3 or below 0 reaches the
        // PhoneDropDownCardKt handler.
        switch (this.switchIndex) {
            case 0:
                // Each case casts the argument, so anything other than a KeyboardActionScope
                // throws ClassCastException here, not at construction.
                return LoginScreenKt.clearFocusOnKeyboardAction(this.focusManager, (KeyboardActionScope) keyboardActionScope);
            case 1:
                return RegistrationPartnerStep1Kt
                        .onKeyboardDone(this.focusManager, (KeyboardActionScope) keyboardActionScope);
            case 2:
                return RegistrationPartnerStep3Kt
                        .clearFocusOnKeyboardAction(this.focusManager, (KeyboardActionScope) keyboardActionScope);
            case 3:
                return SearchClientBottomSheetKt
                        .clearFocusOnKeyboardAction(this.focusManager, (KeyboardActionScope) keyboardActionScope);
            default:
                return PhoneDropDownCardKt
                        .clearFocusOnKeyboardAction(this.focusManager, (KeyboardActionScope) keyboardActionScope);
        }
    }
}
