package com.valvonix.partners.coordinator;

import com.valvonix.uikit.design_system.view.alert.state.AlertUiState;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that runs the dismiss handler or the confirm handler on one captured
 * AlertUiState and returns that handler's result.
 */
public final class CustomAlertDialogStateAction implements Function0 {
    public final int mode;
    public final AlertUiState state;

    public CustomAlertDialogStateAction(AlertUiState alertUiState, int mode) {
        this.mode = mode;
        this.state = alertUiState;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 dismisses; every other mode confirms.
        switch (this.mode) {
            case 0:
                return CustomAlertDialogKt.onAlertDismiss(this.state);
            default:
                return CustomAlertDialogKt.onAlertConfirm(this.state);
        }
    }
}
