/*
 * Routes success-screen events to callbacks stored in the captured UI state. The id picks a
 * getter, and the Function0 it returns is invoked at once, so the state's callback is read on each
 * invoke rather than at construction.
 */
package com.valvonix.partners.active_session.presentation.success;

import kotlin.jvm.functions.Function0;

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
                return this.state.getOnBack().invoke();
            case 1:
                return this.state.getOnNavigate2fa().invoke();
            case 2:
                return this.state.getOnHome().invoke();
            // Ids 0, and 3 or higher, reach the same onBack callback, so instances with those ids
            // behave alike.
            default:
                return this.state.getOnBack().invoke();
        }
    }
}
