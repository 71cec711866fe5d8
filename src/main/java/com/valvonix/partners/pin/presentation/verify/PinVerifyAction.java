/*
 * Wraps an untyped target as a no-argument Kotlin callback whose required target type depends on
 * the variant. Variant 0 needs a PinVerifyContainerDialog, and every other value needs a
 * PinVerifyScreenUiState.
 */
package com.valvonix.partners.pin.presentation.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinVerifyAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Object target;

    public PinVerifyAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((PinVerifyContainerDialog) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                // The onBack callback is fetched at invocation time, not at construction, and its
                // own result is returned.
                return ((PinVerifyScreenUiState) this.target).getOnBack().invoke();
        }
    }
}
