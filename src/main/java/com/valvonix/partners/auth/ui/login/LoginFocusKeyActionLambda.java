package com.valvonix.partners.auth.ui.login;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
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
        // PhoneDropDownCard handler. Each handler clears focus without force, as its screen's Done
        // key does.
        switch (this.switchIndex) {
            case 0: // LoginScreen
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            case 1: // RegistrationPartnerStep1
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            case 2: // RegistrationPartnerStep3
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            case 3: // SearchClientBottomSheet
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
