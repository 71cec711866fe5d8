/*
 * Supplies the captured registration UI state and focus manager to one of two RegistrationScreenKt
 * handlers. Index 0 reads the argument as a KeyboardActionScope for onPhoneCountryCodeDone. Any
 * other index reads it as a String for onEmailHintSelected.
 */
package com.valvonix.partners.auth.ui.registration;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

// Shared single-argument lambda holder; switchIndex selects which body runs.
public final class RegistrationFieldInputHandler implements Function1 {

    public final int switchIndex;
    public final RegistrationScreenUiState state;
    public final FocusManager focusManager;

    public RegistrationFieldInputHandler(RegistrationScreenUiState state, FocusManager focusManager, int i) {
        this.switchIndex = i;
        this.state = state;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object argument) {
        // One class serves two argument types, so an index that does not match its argument
        // surfaces as ClassCastException at the cast.
        switch (this.switchIndex) {
            case 0:
                return RegistrationScreenKt.onPhoneCountryCodeDone(this.state, this.focusManager, (KeyboardActionScope) argument);
            default:
                return RegistrationScreenKt.onEmailHintSelected(this.state, this.focusManager, (String) argument);
        }
    }
}
