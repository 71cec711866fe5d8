/*
 * Wraps a captured UiState as a no-argument Kotlin callback. When invoked, it passes the state to
 * AcceptedScreenKt.e or AcceptedScreenKt.d and returns that call's result.
 */
package com.valvonix.partners.partnership.presentation.screen.accepted;

import kotlin.jvm.functions.Function0;

public final class AcceptedScreenAction0 implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public AcceptedScreenAction0(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched. Every other variant, negative ones included, takes the default
        // branch.
        switch (this.variant) {
            case 0:
                return AcceptedScreenKt.e(this.state);
            default:
                return AcceptedScreenKt.d(this.state);
        }
    }
}
