/*
 * Runs one of two change-password composables again with a captured UI state and flags. Id 0
 * targets the screen-state function and every other id the main block, both in
 * ChangePasswordScreenKt.
 */
package com.valvonix.partners.auth.ui.change_password;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChangePasswordScreenContentLambda implements Function2 {
    public final int lambdaId;
    public final ChangePasswordScreenUiState state;
    /**
     * Forwarded as is, alongside the changed value unboxed from the second invoke argument; the
     * target takes the two as separate parameters.
     */
    public final int flags;

    public ChangePasswordScreenContentLambda(ChangePasswordScreenUiState changePasswordScreenUiState, int flags, int id) {
        this.lambdaId = id;
        this.state = changePasswordScreenUiState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return ChangePasswordScreenKt.recomposeChangePasswordScreenState(this.state, this.flags, composer, intValue);
            default:
                return ChangePasswordScreenKt.recomposeMainBlock(this.state, this.flags, composer, intValue);
        }
    }
}
