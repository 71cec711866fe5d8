/*
 * Wraps the phone country code screen and its filtered block as a Compose Function2, passing the
 * captured state and stored changed value along with the Composer and int from the caller. Mode 0
 * calls updateScreenWithState, and all other modes call updateFilteredBlock.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectPhoneCountryCodeScreenContent implements Function2 {
    public final int mode;
    public final SelectPhoneCountryCodeScreenScreenUiState state;
    public final int changed;

    /**
     * As in SelectCountryCodeScreenContent, changed comes before mode in the parameters; here
     * changed is passed on unmodified, and the target receives both it and the caller's int.
     */
    public SelectPhoneCountryCodeScreenContent(SelectPhoneCountryCodeScreenScreenUiState selectPhoneCountryCodeScreenScreenUiState, int i, int i2) {
        this.mode = i2;
        this.state = selectPhoneCountryCodeScreenScreenUiState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (currentMode) {
            case 0:
                return SelectPhoneCountryCodeScreenScreenKt.updateScreenWithState(this.state, this.changed, composer, intValue);
            default:
                return SelectPhoneCountryCodeScreenScreenKt.updateFilteredBlock(this.state, this.changed, composer, intValue);
        }
    }
}
