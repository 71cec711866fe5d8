/*
 * Adapts the error screen's actions to Kotlin's zero-argument function type. One class serves four
 * callbacks: the id given at construction picks a static function in ActiveSessionErrorScreenKt,
 * which receives the captured error UI state, and its result is returned unchanged.
 */
package com.valvonix.partners.active_session.presentation.error;

import kotlin.jvm.functions.Function0;

public final class ActiveSessionErrorScreenCallback implements Function0 {
    public final int lambdaId;
    public final ActiveSessionErrorUiState state;

    public ActiveSessionErrorScreenCallback(ActiveSessionErrorUiState activeSessionErrorUiState, int id) {
        this.lambdaId = id;
        this.state = activeSessionErrorUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 2 each have their own case; 3 and any other value, negatives included, take the
        // default branch.
        switch (this.lambdaId) {
            case 0:
                return ActiveSessionErrorScreenKt.invokeOnClickTelegram(this.state);
            case 1:
                return ActiveSessionErrorScreenKt.invokeOnBackFromNavBar(this.state);
            case 2:
                return ActiveSessionErrorScreenKt.invokeOnBackFromContent(this.state);
            default:
                return ActiveSessionErrorScreenKt.invokeOnBackFromCell(this.state);
        }
    }
}
