/*
 * Hands the captured login state to one of two LoginScreenKt functions and returns that function's
 * result. Index 0 calls invokeOnBackNavigation, and any other index calls invokeOnBack.
 */
package com.valvonix.partners.auth.ui.login;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; switchIndex selects which body runs.
public final class LoginStateThunk implements Function0 {

    public final int switchIndex;
    public final LoginScreenUiState state;

    public LoginStateThunk(LoginScreenUiState state, int i) {
        this.switchIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LoginScreenKt.invokeOnBackNavigation(this.state);
            default:
                return LoginScreenKt.invokeOnBack(this.state);
        }
    }
}
