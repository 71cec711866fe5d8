/*
 * Wraps the country code screen and its filtered block as a Compose Function2, so a Composer can
 * restart either one with the same captured state.
 */
package com.valvonix.partners.common.country.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The mode picks the renderer, and changed is passed through with the force bit set.
 */
public final class SelectCountryCodeScreenContent implements Function2 {
    public final int mode;
    public final SelectCountryCodeScreenUiState state;
    public final int changed;

    /**
     * Parameters come in the order state, changed, mode, while the fields are set mode first;
     * callers must pass changed second and mode third.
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
                // OR-ing with 1 sets the lowest bit, so a stored changed of 0 becomes 1 and 6
                // becomes 7, while an odd value stays the same.
                SelectCountryCodeScreenKt.FilteredBlock(this.state, composer, this.changed | 1);
                // The Function2 result is Unit.INSTANCE, not anything the renderer produced.
                return Unit.INSTANCE;
            // Every non-zero mode renders the whole screen; only 0 selects FilteredBlock.
            default:
                SelectCountryCodeScreenKt.SelectCountryCodeScreen(this.state, composer, this.changed | 1);
                return Unit.INSTANCE;
        }
    }
}
