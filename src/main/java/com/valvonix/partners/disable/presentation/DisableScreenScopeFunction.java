package com.valvonix.partners.disable.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Both bodies take the same three arguments in the same order. Only the scope type differs:
 * BoxScope for 0 and RowScope otherwise.
 */
public final class DisableScreenScopeFunction implements Function3 {
    // Selects which lambda body this instance runs.
    public final int selector;
    public final DisableScreenUiState uiState;

    public DisableScreenScopeFunction(DisableScreenUiState disableScreenUiState, int i) {
        this.selector = i;
        this.uiState = disableScreenUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                return DisableScreenKt.boxContent(this.uiState, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            // Any selector other than 0 runs this body.
            default:
                return DisableScreenKt.disableScreenContent$lambda$1(this.uiState, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
