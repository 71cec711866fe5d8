package com.valvonix.partners.coordinator;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback bound to one CoordinatorInteractor. It runs one of six actions on that
 * interactor, picked by mode, and returns the action's result.
 */
public final class CoordinatorInteractorAction implements Function0 {
    public final int mode;
    public final CoordinatorInteractor interactor;

    public CoordinatorInteractorAction(CoordinatorInteractor coordinatorInteractor, int mode) {
        this.mode = mode;
        this.interactor = coordinatorInteractor;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 4 call static members of CoordinatorInteractor. Any other mode calls
        // screenCoordinatorAction in ScreenCoordinatorKt with the same interactor instead.
        switch (this.mode) {
            case 0:
                return CoordinatorInteractor.logoutFlowAction(this.interactor);
            case 1:
                return CoordinatorInteractor.refreshAction(this.interactor);
            case 2:
                return CoordinatorInteractor.backAction(this.interactor);
            case 3:
                return CoordinatorInteractor.closeAction(this.interactor);
            case 4:
                return CoordinatorInteractor.resetAction(this.interactor);
            default:
                return ScreenCoordinatorKt.screenCoordinatorAction(this.interactor);
        }
    }
}
