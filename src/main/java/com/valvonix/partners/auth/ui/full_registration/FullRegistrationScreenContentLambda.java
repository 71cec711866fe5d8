/*
 * Acts as a Compose restart lambda for the full registration screen, with each instance bound to
 * one state object. Id 0 runs the screen content again and any other id the main block, both in
 * FullRegistrationScreenKt; invoke always returns Unit.
 */
package com.valvonix.partners.auth.ui.full_registration;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance recomposes one part of the full registration screen. The captured flags are passed
 * through with the force bit set.
 */
public final class FullRegistrationScreenContentLambda implements Function2 {
    public final int lambdaId;
    public final FullRegistrationScreenUiState state;
    /**
     * Recorded at construction and reused on every invocation: with flags 4 the callee receives 5,
     * and with 0 it receives 1.
     */
    public final int flags;

    public FullRegistrationScreenContentLambda(FullRegistrationScreenUiState fullRegistrationScreenUiState, int flags, int id) {
        this.lambdaId = id;
        this.state = fullRegistrationScreenUiState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                FullRegistrationScreenKt.FullRegistrationScreenContent(this.state, composer, this.flags | 1);
                return Unit.INSTANCE;
            default:
                FullRegistrationScreenKt.MainBlock(this.state, composer, this.flags | 1);
                return Unit.INSTANCE;
        }
    }
}
