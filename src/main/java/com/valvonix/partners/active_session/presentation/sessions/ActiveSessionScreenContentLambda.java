/*
 * Serves as a Compose content lambda for the active session screen. Each instance holds the
 * screen's UI state and an id; on invocation it forwards the state, the Composer and the unboxed
 * changed value to one of three section-rendering functions in ActiveSessionScreenKt.
 */
package com.valvonix.partners.active_session.presentation.sessions;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ActiveSessionScreenContentLambda implements Function2 {
    public final int lambdaId;
    public final ActiveSessionScreenUiState state;

    public ActiveSessionScreenContentLambda(ActiveSessionScreenUiState activeSessionScreenUiState, int id) {
        this.lambdaId = id;
        this.state = activeSessionScreenUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        // The casts assume Compose's argument order of Composer then Integer. Other argument types
        // throw ClassCastException, and a null Integer throws NullPointerException when unboxed.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return ActiveSessionScreenKt.currentSessionSection(this.state, composer, intValue);
            case 1:
                return ActiveSessionScreenKt.otherSessionsSection(this.state, composer, intValue);
            default:
                return ActiveSessionScreenKt.twoFactorAuthCell(this.state, composer, intValue);
        }
    }
}
