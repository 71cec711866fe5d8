/*
 * Adapts a three-argument Kotlin lambda to AcceptedScreenKt. The lambda takes a layout scope, the
 * Compose Composer and an Integer, and each target function also receives the captured UiState.
 * The variant fixed at construction decides which target is called.
 */
package com.valvonix.partners.partnership.presentation.screen.accepted;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class AcceptedScreenContent3 implements Function3 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public AcceptedScreenContent3(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // Variant 0 casts the scope to RowScope and any other value to BoxScope, so a caller
        // passing the other scope type gets a ClassCastException. changedObj must be a non-null
        // Integer because it is unboxed.
        switch (this.variant) {
            case 0:
                return AcceptedScreenKt.c(this.state, (RowScope) scopeObj, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                return AcceptedScreenKt.a(this.state, (BoxScope) scopeObj, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }
}
