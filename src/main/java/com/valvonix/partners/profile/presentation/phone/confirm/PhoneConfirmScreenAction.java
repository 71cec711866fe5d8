/*
 * Wraps two phone-confirmation callbacks over one captured UI state as a Function0. classId 0 runs
 * the chat-click callback, any other value runs the back callback, and invoke returns whatever
 * that callback returns.
 */
package com.valvonix.partners.profile.presentation.phone.confirm;

import kotlin.jvm.functions.Function0;

public final class PhoneConfirmScreenAction implements Function0 {
    public final int classId;
    public final PhoneConfirmScreenUiState state;

    public PhoneConfirmScreenAction(PhoneConfirmScreenUiState phoneConfirmScreenUiState, int classId) {
        this.classId = classId;
        this.state = phoneConfirmScreenUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                return PhoneConfirmScreenKt.invokeOnBack(this.state);
            }
            case 0:
        }
        return PhoneConfirmScreenKt.invokeOnClickChat(this.state);
    }
}
