package com.valvonix.partners.pin.presentation.verify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variants 0 to 2 are listed, while 3 and every other value fall through to e. Variant 0 is the OK
 * of the alert that verifyPin shows after the third wrong PIN.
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
            // The third wrong PIN's alert OK: log out, close the alert, then run the outer callback.
            case 0:
                this.viewModel.forceLogout();
                this.viewModel.closeAlertDialog();
                return this.viewModel.getUiStateFlow().getValue().getOuterUiState().getOnPinCorrectEntered().invoke();
            case 1:
                return PinVerifyScreenVM.a(this.viewModel);
            case 2:
                return PinVerifyScreenVM.b(this.viewModel);
            default:
                return PinVerifyScreenVM.e(this.viewModel);
        }
    }
}
