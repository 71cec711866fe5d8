/*
 * Re-runs one of two phone-entry composable blocks with a captured PhoneNewScreenUiState and
 * changed value, passing on the Composer and flags. classId 0 reruns the main block and any other
 * value reruns the full screen with its state.
 */
package com.valvonix.partners.profile.presentation.phone.new_;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PhoneNewScreenLambda implements Function2 {
    public final int classId;
    public final PhoneNewScreenUiState state;
    public final int changed;

    public PhoneNewScreenLambda(PhoneNewScreenUiState phoneNewScreenUiState, int changed, int classId) {
        this.classId = classId;
        this.state = phoneNewScreenUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            default: {
                Composer composer = (Composer)object;
                // Unboxing the flags throws NullPointerException on a null second argument, and a
                // non-Composer first argument throws ClassCastException.
                int flags = (Integer)object2;
                return PhoneNewScreenKt.rerenderPhoneNewScreenWithState(this.state, this.changed, composer, flags);
            }
            case 0:
        }
        Composer composer = (Composer)object;
        int flags = (Integer)object2;
        return PhoneNewScreenKt.rerenderMainBlock(this.state, this.changed, composer, flags);
    }
}
