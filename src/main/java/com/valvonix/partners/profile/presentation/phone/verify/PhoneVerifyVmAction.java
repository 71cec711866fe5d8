/*
 * Binds a PhoneVerifyScreenVM to one of two click actions as a no-argument callback, and invoke
 * returns whatever the chosen static action returns for the stored view model.
 */
package com.valvonix.partners.profile.presentation.phone.verify;

import kotlin.jvm.functions.Function0;

public final class PhoneVerifyVmAction implements Function0 {
    // Selects which view model action is run.
    public final int variant;
    public final PhoneVerifyScreenVM viewModel;

    public PhoneVerifyVmAction(PhoneVerifyScreenVM viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value other than 0, negatives included, runs the change action.
        switch (this.variant) {
            case 0:
                return PhoneVerifyScreenVM.onVerifyClick(this.viewModel);
            default:
                return PhoneVerifyScreenVM.onChangeClick(this.viewModel);
        }
    }
}
