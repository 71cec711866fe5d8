/*
 * Re-runs one of two email-confirmation composable blocks with a captured UI state and changed
 * value, passing on the Composer and flags it receives. classId 0 reruns the whole screen and any
 * other value reruns the main block.
 */
package com.valvonix.partners.profile.presentation.email.confirm;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EmailConfirmScreenLambda implements Function2 {
    public final int classId;
    public final EmailConfirmScreenUiState state;
    public final int changed;

    public EmailConfirmScreenLambda(EmailConfirmScreenUiState emailConfirmScreenUiState, int changed, int classId) {
        this.classId = classId;
        this.state = emailConfirmScreenUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            default: {
                Composer composer = (Composer)object;
                // The flags argument is unboxed from Integer, so a null second argument throws
                // NullPointerException before the call.
                int flags = (Integer)object2;
                return EmailConfirmScreenKt.recomposeMainBlock(this.state, this.changed, composer, flags);
            }
            case 0:
        }
        Composer composer = (Composer)object;
        int flags = (Integer)object2;
        return EmailConfirmScreenKt.recomposeEmailConfirmScreen(this.state, this.changed, composer, flags);
    }
}
