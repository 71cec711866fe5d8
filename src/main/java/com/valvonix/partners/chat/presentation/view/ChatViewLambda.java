/*
 * Serves as a Function2 content lambda over a ChatScreenUiState that takes only a Composer and
 * boxed change flags. The flags fixed at construction travel with the state into
 * PersonalManagerViewKt, beside the changed value from each call. Id 0 calls
 * personalManagerViewUpdate and any other id calls personalManagerUpdate.
 */
package com.valvonix.partners.chat.presentation.view;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.chat.presentation.ChatScreenUiState;

import kotlin.jvm.functions.Function2;

public final class ChatViewLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    /**
     * Set once when the lambda is built and passed unchanged on every call, unlike the changed
     * value, which each invoke supplies anew.
     */
    public final int flags;
    public final ChatScreenUiState state;

    public ChatViewLambda(ChatScreenUiState chatScreenUiState, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = chatScreenUiState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        ChatScreenUiState chatScreenUiState = this.state;
        int flags = this.flags;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return PersonalManagerViewKt.personalManagerViewUpdate(chatScreenUiState, flags, composer, intValue);
            default:
                return PersonalManagerViewKt.personalManagerUpdate(chatScreenUiState, flags, composer, intValue);
        }
    }
}
