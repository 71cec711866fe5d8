/*
 * Adapts a three-argument Compose lambda that forwards the captured UiState, a layout scope, the
 * Composer and the unboxed Integer to SuccessCancelCodeScreenKt. It calls d or c depending on the
 * variant fixed at construction.
 */
package com.valvonix.partners.partnership.presentation.screen.cancel_code;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CancelCodeSuccessContent implements Function3 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public CancelCodeSuccessContent(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // Variant 0 needs a RowScope and every other value needs a BoxScope. Passing the other
        // scope type throws ClassCastException at the cast, and a null changedObj fails when it is
        // unboxed.
        switch (this.variant) {
            case 0:
                return SuccessCancelCodeScreenKt.d(this.state, (RowScope) scopeObj, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                return SuccessCancelCodeScreenKt.c(this.state, (BoxScope) scopeObj, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }
}
