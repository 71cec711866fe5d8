/*
 * Binds a software keyboard controller and the MFA screen state into one Function0 that runs
 * either the main button handler or the support card handler, chosen by caseIndex. Both handlers
 * receive the same two captured objects on every call.
 */
package com.valvonix.partners.mfa.presentation;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class MfaScreenFunction0 implements Function0 {
    public final int caseIndex;
    public final SoftwareKeyboardController keyboardController;
    public final MfaScreenUiState uiState;

    public MfaScreenFunction0(SoftwareKeyboardController softwareKeyboardController, MfaScreenUiState mfaScreenUiState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.keyboardController = softwareKeyboardController;
        this.uiState = mfaScreenUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return MfaScreenKt.MfaScreen$onMainButtonClick(this.keyboardController, this.uiState);
            // Any index other than 0 runs the support card handler.
            default:
                return MfaScreenKt.MfaScreen$onSupportCardClick(this.keyboardController, this.uiState);
        }
    }
}
