package com.valvonix.partners.pin.presentation.verify;

import kotlin.jvm.functions.Function0;

/**
 * Variants 0 to 2 are listed, while 3 and every other value fall through to e. Variant 0 calls the
 * verifyPin$1 class rather than PinVerifyScreenVM itself.
 */
public final class PinVerifyScreenVmAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final PinVerifyScreenVM viewModel;

    public PinVerifyScreenVmAction(PinVerifyScreenVM pinVerifyScreenVM, int variant) {
        this.variant = variant;
        this.viewModel = pinVerifyScreenVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PinVerifyScreenVM$verifyPin$1.a(this.viewModel);
            case 1:
                return PinVerifyScreenVM.a(this.viewModel);
            case 2:
                return PinVerifyScreenVM.b(this.viewModel);
            default:
                return PinVerifyScreenVM.e(this.viewModel);
        }
    }
}
