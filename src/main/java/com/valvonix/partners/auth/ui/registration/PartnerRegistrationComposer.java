/*
 * Bridges a Composer and an Integer to one of four registration composable functions, together
 * with the captured partner-registration state and integer argument. Index 0 targets
 * PartnerRegistrationScreenKt, and 1 to 3 target steps 1 to 3. The captured values are final and
 * reused on every call.
 */
package com.valvonix.partners.auth.ui.registration;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda holder; switchIndex selects which registration step is recomposed.
public final class PartnerRegistrationComposer implements Function2 {

    public final int switchIndex;
    public final RegistrationPartnerScreenUiState state;
    /**
     * Passed untouched as the second parameter of every target, after the state and before the
     * composer and the unboxed second argument.
     */
    public final int argument;

    public PartnerRegistrationComposer(RegistrationPartnerScreenUiState state, int argument, int i) {
        this.switchIndex = i;
        this.state = state;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Because of this unboxing, a null second argument throws NullPointerException and a
        // non-Integer throws ClassCastException, before any case runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.switchIndex) {
            case 0:
                return PartnerRegistrationScreenKt.updateRegistrationPartnerScreenState(this.state, this.argument, composer, intValue);
            case 1:
                return RegistrationPartnerStep1Kt.recomposeStep1(this.state, this.argument, composer, intValue);
            case 2:
                return RegistrationPartnerStep2Kt.recomposeStep2(this.state, this.argument, composer, intValue);
            // Index 3 and any unlisted value, negatives included, rerender step 3.
            default:
                return RegistrationPartnerStep3Kt.rerenderRegistrationPartnerStep3(this.state, this.argument, composer, intValue);
        }
    }
}
