/*
 * Turns one Enable2FaUiState into several no-argument click handlers: classId 0 to 3 select the
 * back, copy-key, next and close handlers, and any other id selects done. Each handler gets the
 * bound state, and its return value becomes invoke's result.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa;

import kotlin.jvm.functions.Function0;

public final class Enable2FaStateCallback implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    public final Enable2FaUiState state;

    public Enable2FaStateCallback(Enable2FaUiState enable2FaUiState, int i) {
        this.classId = i;
        this.state = enable2FaUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Enable2FaScreenKt.onBackClick(this.state);
            case 1:
                return Enable2FaScreenKt.onCopyKeyClick(this.state);
            case 2:
                return Enable2FaScreenKt.onNextClick(this.state);
            case 3:
                return Enable2FaScreenKt.onCloseClick(this.state);
            default:
                return Enable2FaScreenKt.onDoneClick(this.state);
        }
    }
}
