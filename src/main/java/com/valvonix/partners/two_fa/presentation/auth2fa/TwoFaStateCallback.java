/*
 * Adapts a TwoFaUiState to a no-argument Kotlin function: whatever classId holds, invoke runs the
 * state's onBack action and returns that action's own result.
 */
package com.valvonix.partners.two_fa.presentation.auth2fa;

import kotlin.jvm.functions.Function0;

public final class TwoFaStateCallback implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    public final TwoFaUiState state;

    /**
     * State comes before the id here, the reverse of the field order.
     */
    public TwoFaStateCallback(TwoFaUiState twoFaUiState, int i) {
        this.classId = i;
        this.state = twoFaUiState;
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
