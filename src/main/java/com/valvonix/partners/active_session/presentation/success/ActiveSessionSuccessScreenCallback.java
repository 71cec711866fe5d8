package com.valvonix.partners.active_session.presentation.success;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves four callbacks over the same success state, and lambdaId picks which one
 * runs.
 */
public final class ActiveSessionSuccessScreenCallback implements Function0 {
    public final int lambdaId;
    public final ActiveSessionSuccessUiState state;

    public ActiveSessionSuccessScreenCallback(ActiveSessionSuccessUiState activeSessionSuccessUiState, int id) {
        this.lambdaId = id;
        this.state = activeSessionSuccessUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ActiveSessionSuccessScreenKt.onContentBackClick(this.state);
            case 1:
                return ActiveSessionSuccessScreenKt.onNavigate2faClick(this.state);
            case 2:
                return ActiveSessionSuccessScreenKt.onHomeClick(this.state);
            // Any id other than 0, 1 or 2 runs the screen back action.
            default:
                return ActiveSessionSuccessScreenKt.onScreenBackClick(this.state);
        }
    }
}
