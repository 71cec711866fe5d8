package com.valvonix.partners.two_fa.presentation.disable2fa;

import kotlin.jvm.functions.Function0;

/**
 * Callback bound to one Disable2FaUiState. Every id runs the back action, as the screen's back and
 * the NavBar arrow both do.
 */
public final class Disable2FaStateCallback implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    public final Disable2FaUiState state;

    public Disable2FaStateCallback(Disable2FaUiState disable2FaUiState, int i) {
        this.classId = i;
        this.state = disable2FaUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.state.getOnBack().invoke();
            default:
                return this.state.getOnBack().invoke();
        }
    }
}
