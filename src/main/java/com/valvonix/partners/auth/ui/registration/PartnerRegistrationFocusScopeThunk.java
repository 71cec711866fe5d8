/*
 * Runs a partner-registration step's continue action by passing the captured focus manager,
 * coroutine scope and state to that step's handler. Index 0 calls step 1's onContinueClick, 1
 * calls step 2's, and any other value calls step 3's clearFocusAndAdvance. The handler's result is
 * returned as is.
 */
package com.valvonix.partners.auth.ui.registration;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Shared lambda holder; switchIndex selects which registration step's continue action runs.
public final class PartnerRegistrationFocusScopeThunk implements Function0 {

    public final int switchIndex;
    public final FocusManager focusManager;
    /**
     * The scope is held only to be passed to the handler, and this class starts no coroutine in it
     * itself.
     */
    public final CoroutineScope scope;
    public final RegistrationPartnerScreenUiState state;

    public PartnerRegistrationFocusScopeThunk(FocusManager focusManager, CoroutineScope scope, RegistrationPartnerScreenUiState state, int i) {
        this.switchIndex = i;
        this.focusManager = focusManager;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every handler receives the same three arguments in the same order, so each step handler
        // has to keep that parameter order.
        switch (this.switchIndex) {
            case 0:
                return RegistrationPartnerStep1Kt.onContinueClick(this.focusManager, this.scope, this.state);
            case 1:
                return RegistrationPartnerStep2Kt.onContinueClick(this.focusManager, this.scope, this.state);
            default:
                return RegistrationPartnerStep3Kt.clearFocusAndAdvance(this.focusManager, this.scope, this.state);
        }
    }
}
