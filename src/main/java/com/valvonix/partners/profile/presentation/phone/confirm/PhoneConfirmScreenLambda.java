/*
 * Re-runs one of three phone-confirmation composable blocks with a captured state and changed
 * value, passing on the Composer and flags it is called with.
 */
package com.valvonix.partners.profile.presentation.phone.confirm;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PhoneConfirmScreenLambda implements Function2 {
    public final int classId;
    public final PhoneConfirmScreenUiState state;
    public final int changed;

    public PhoneConfirmScreenLambda(PhoneConfirmScreenUiState phoneConfirmScreenUiState, int changed, int classId) {
        this.classId = classId;
        this.state = phoneConfirmScreenUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // There is no default label, so any classId other than 0 or 1, negatives included, falls
        // out of the switch and reruns the support card. 1 reruns the main block and 0 reruns the
        // whole screen.
        switch (this.classId) {
            case 1: {
                Composer composer = (Composer)object;
                // Unboxing makes a null flags argument throw NullPointerException here.
                int flags = (Integer)object2;
                return PhoneConfirmScreenKt.recomposeMainBlock(this.state, this.changed, composer, flags);
            }
            case 0: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                return PhoneConfirmScreenKt.recomposePhoneConfirmScreen(this.state, this.changed, composer, flags);
            }
        }
        Composer composer = (Composer)object;
        int flags = (Integer)object2;
        return PhoneConfirmScreenKt.recomposeSupportCard(this.state, this.changed, composer, flags);
    }
}
