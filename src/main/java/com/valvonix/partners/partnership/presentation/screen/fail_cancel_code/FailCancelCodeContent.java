/*
 * Adapts a three-argument Compose lambda that passes the captured UiState, a layout scope, the
 * Composer and the unboxed Integer to FailCancelCodeKt. The target is d for variant 0 and e
 * otherwise.
 */
package com.valvonix.partners.partnership.presentation.screen.fail_cancel_code;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class FailCancelCodeContent implements Function3 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public FailCancelCodeContent(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // The scope cast depends on the variant: 0 requires a RowScope and anything else requires
        // a BoxScope. A mismatched scope throws ClassCastException, and changedObj must be a
        // non-null Integer.
        switch (this.variant) {
            case 0:
                return FailCancelCodeKt.d(this.state, (RowScope) scopeObj, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                return FailCancelCodeKt.e(this.state, (BoxScope) scopeObj, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }
}
