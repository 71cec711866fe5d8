/*
 * Adapts a two-argument Compose lambda that draws LocalizedPinVerifyScreen with a callback built
 * from the untyped target. It always returns Unit.
 */
package com.valvonix.partners.pin.presentation.verify;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinVerifyContentAction implements Function2 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Object target;

    public PinVerifyContentAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a PinVerifyContainerDialog and wraps it in a new
                // PinVerifyAction with variant 0, so the screen's callback dismisses that dialog.
                // The Integer argument is ignored here, and 0 is passed in its place.
                PinVerifyContainerDialogKt.LocalizedPinVerifyScreen(new PinVerifyAction(this.target, 0), (Composer) composerObj, 0);
                return Unit.INSTANCE;
            default:
                // Any other variant expects the target itself to be a Function0 and forwards the
                // caller's unboxed Integer, which must be non-null.
                PinVerifyContainerDialogKt.LocalizedPinVerifyScreen((Function0) this.target, (Composer) composerObj, ((Integer) changedObj).intValue());
                return Unit.INSTANCE;
        }
    }
}
