/*
 * Wraps a captured UiState as a no-argument Kotlin callback. It forwards the state to
 * SuccessCancelCodeScreenKt.e when the variant is 0 and to SuccessCancelCodeScreenKt.a for any
 * other value, returning that call's result.
 */
package com.valvonix.partners.partnership.presentation.screen.cancel_code;

import kotlin.jvm.functions.Function0;

public final class CancelCodeSuccessAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public CancelCodeSuccessAction(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SuccessCancelCodeScreenKt.e(this.state);
            default:
                return SuccessCancelCodeScreenKt.a(this.state);
        }
    }
}
