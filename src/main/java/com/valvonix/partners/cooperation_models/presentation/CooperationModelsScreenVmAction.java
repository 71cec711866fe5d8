/*
 * Zero-argument callback bound to one CooperationModelsScreenVM. It forwards to one of five static
 * handlers picked by mode and returns that handler's result.
 */
package com.valvonix.partners.cooperation_models.presentation;

import kotlin.jvm.functions.Function0;

public final class CooperationModelsScreenVmAction implements Function0 {
    public final int mode;
    public final CooperationModelsScreenVM viewModel;

    public CooperationModelsScreenVmAction(CooperationModelsScreenVM cooperationModelsScreenVM, int mode) {
        this.mode = mode;
        this.viewModel = cooperationModelsScreenVM;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 go to back, retry, refresh and open details in that order. Any other value,
        // such as 4 or -1, goes to onClose.
        switch (this.mode) {
            case 0:
                return CooperationModelsScreenVM.onBack(this.viewModel);
            case 1:
                return CooperationModelsScreenVM.onRetry(this.viewModel);
            case 2:
                return CooperationModelsScreenVM.onRefresh(this.viewModel);
            case 3:
                return CooperationModelsScreenVM.onOpenDetails(this.viewModel);
            default:
                return CooperationModelsScreenVM.onClose(this.viewModel);
        }
    }
}
