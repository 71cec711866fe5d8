/*
 * Turns a zero-argument callback into a login-screen action that first clears focus without force
 * and then runs a handler taken from the captured state. Index 0 runs the state's login-button
 * handler, and any other index runs its forgot-password handler.
 */
package com.valvonix.partners.auth.ui.login;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; switchIndex selects which body runs.
public final class LoginFocusStateThunk implements Function0 {

    /**
     * Set once at construction. Only 0 selects the login branch, so every other value, negatives
     * included, reaches the forgot-password branch.
     */
    public final int switchIndex;
    public final FocusManager focusManager;
    public final LoginScreenUiState state;

    public LoginFocusStateThunk(FocusManager focusManager, LoginScreenUiState state, int i) {
        this.switchIndex = i;
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared before the handler is fetched and invoked, and the handler's return
        // value becomes this call's result unchanged.
        switch (this.switchIndex) {
            case 0:
                this.focusManager.clearFocus(false);
                return this.state.getOnClickLoginBtn().invoke();
            default:
                this.focusManager.clearFocus(false);
                return this.state.getOnClickForgotPasswordBtn().invoke();
        }
    }
}
