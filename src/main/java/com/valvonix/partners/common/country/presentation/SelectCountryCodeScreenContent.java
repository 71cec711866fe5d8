package com.valvonix.partners.common.country.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The mode picks the renderer, and changed is passed through as given.
 */
public final class SelectCountryCodeScreenContent implements Function2 {
    public final int mode;
    public final SelectCountryCodeScreenUiState state;
    public final int changed;

    /**
     * The constructor takes changed before mode, so (s, 5, 0) renders the filtered block with
     * changed 5.
     */
    public SelectCountryCodeScreenContent(SelectCountryCodeScreenUiState selectCountryCodeScreenUiState, int i, int i2) {
        this.mode = i2;
        this.state = selectCountryCodeScreenUiState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (currentMode) {
            case 0:
                return SelectCountryCodeScreenKt.recomposeFilteredBlock(this.state, this.changed, composer, intValue);
            default:
                return SelectCountryCodeScreenKt.recomposeSelectCountryCodeScreenWithState(this.state, this.changed, composer, intValue);
        }
    }
}
