/*
 * Passes the captured registration UI state to one of three RegistrationScreenKt functions and
 * returns its result. Index 0 calls onShowPartnerCodeClick, 1 calls onBackNavigation and any other
 * value calls onBackClick.
 */
package com.valvonix.partners.auth.ui.registration;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; switchIndex selects which body runs.
public final class RegistrationStateThunk implements Function0 {

    public final int switchIndex;
    public final RegistrationScreenUiState state;

    public RegistrationStateThunk(RegistrationScreenUiState state, int i) {
        this.switchIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The default catches everything above 1 and below 0, so an out-of-range index silently
        // acts as onBackClick.
        switch (this.switchIndex) {
            case 0:
                return RegistrationScreenKt.onShowPartnerCodeClick(this.state);
            case 1:
                return RegistrationScreenKt.onBackNavigation(this.state);
            default:
                return RegistrationScreenKt.onBackClick(this.state);
        }
    }
}
