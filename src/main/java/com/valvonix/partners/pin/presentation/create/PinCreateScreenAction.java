/*
 * Binds one PinCreateScreenVM into a no-argument Kotlin callback. Invoking it passes that view
 * model to the static PinCreateScreenVM.b for variant 0, or to PinCreateScreenVM.a for any other
 * value, and returns the result.
 */
package com.valvonix.partners.pin.presentation.create;

import kotlin.jvm.functions.Function0;

public final class PinCreateScreenAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final PinCreateScreenVM viewModel;

    public PinCreateScreenAction(PinCreateScreenVM pinCreateScreenVM, int variant) {
        this.variant = variant;
        this.viewModel = pinCreateScreenVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        PinCreateScreenVM pinCreateScreenVM = this.viewModel;
        // The static helpers take the view model as a parameter, so the callback reaches the view
        // model only through this held reference.
        switch (variant) {
            case 0:
                return PinCreateScreenVM.b(pinCreateScreenVM);
            default:
                return PinCreateScreenVM.a(pinCreateScreenVM);
        }
    }
}
