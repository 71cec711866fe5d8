package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.alert.AlertKt;
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState;

import kotlin.jvm.functions.Function2;

/**
 * Compose content callback that rerenders one AlertActionUiState through either the dialog action
 * function or the alert action function. Each call passes the captured changed value along with
 * the incoming composer and Integer.
 */
public final class CustomAlertDialogActionContent implements Function2 {
    public final int mode;
    public final AlertActionUiState state;
    /**
     * Fixed at construction and passed unchanged on every call, while the Integer argument can
     * differ from call to call.
     */
    public final int changed;

    public CustomAlertDialogActionContent(AlertActionUiState alertActionUiState, int changed, int mode) {
        this.mode = mode;
        this.state = alertActionUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Mode 0 picks recomposeDialogAction; any other value picks AlertKt.recomposeAlertAction.
        switch (mode) {
            case 0:
                return CustomAlertDialogKt.recomposeDialogAction(this.state, this.changed, composer, intValue);
            default:
                return AlertKt.recomposeAlertAction(this.state, this.changed, composer, intValue);
        }
    }
}
