/*
 * Wraps a captured UiState as a no-argument Kotlin callback. Invoking it calls FailCancelCodeKt.c
 * when the variant is 0 and FailCancelCodeKt.b for any other value, then returns whatever that
 * call returns.
 */
package com.valvonix.partners.partnership.presentation.screen.fail_cancel_code;

import kotlin.jvm.functions.Function0;

public final class FailCancelCodeAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public FailCancelCodeAction(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FailCancelCodeKt.c(this.state);
            default:
                return FailCancelCodeKt.b(this.state);
        }
    }
}
