package com.valvonix.partners.two_fa.presentation.auth2fa;

import com.valvonix.partners.coordinator.CoordinatorInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback bound to the view model. Id 0 is the change click and id 1 hides the
 * disabled sheet; every other id hides the enabled sheet.
 */
public final class TwoFaViewModelCallback implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    public final TwoFaAuthScreenVM viewModel;

    public TwoFaViewModelCallback(TwoFaAuthScreenVM twoFaAuthScreenVM, int i) {
        this.classId = i;
        this.viewModel = twoFaAuthScreenVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.viewModel.clickChange2Fa();
                return Unit.INSTANCE;
            // Both sheets close through a coordinator; every CoordinatorInteractor shares the same
            // sheet state, so a new one hides the sheet that the view model's own showed.
            case 1:
                new CoordinatorInteractor().hideBottomSheet();
                return Unit.INSTANCE;
            default:
                new CoordinatorInteractor().hideBottomSheet();
                return Unit.INSTANCE;
        }
    }
}
