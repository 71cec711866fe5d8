/*
 * Wraps four actions of the active session screen as zero-argument functions. The id chosen at
 * construction selects which ActiveSessionScreenKt function receives the captured UI state, and
 * that function's return value goes back to the caller.
 */
package com.valvonix.partners.active_session.presentation.sessions;

import kotlin.jvm.functions.Function0;

public final class ActiveSessionScreenStateCallback implements Function0 {
    public final int lambdaId;
    public final ActiveSessionScreenUiState state;

    public ActiveSessionScreenStateCallback(ActiveSessionScreenUiState activeSessionScreenUiState, int id) {
        this.lambdaId = id;
        this.state = activeSessionScreenUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 3, or any id outside 0 to 2, takes the default branch to onScreenBack.
        switch (this.lambdaId) {
            case 0:
                return ActiveSessionScreenKt.onContentBack(this.state);
            case 1:
                return ActiveSessionScreenKt.onTwoFactorClicked(this.state);
            case 2:
                return ActiveSessionScreenKt.onBottomSheetQuestionClicked(this.state);
            default:
                return ActiveSessionScreenKt.onScreenBack(this.state);
        }
    }
}
