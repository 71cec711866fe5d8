package com.valvonix.partners.active_session.presentation.sessions;

import com.valvonix.partners.coordinator.CoordinatorInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActiveSessionScreenVmCallback implements Function0 {
    public final int lambdaId;
    public final ActiveSessionScreenVM vm;

    public ActiveSessionScreenVmCallback(ActiveSessionScreenVM activeSessionScreenVM, int id) {
        this.lambdaId = id;
        this.vm = activeSessionScreenVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 dismisses the question sheet. Every other id confirms closing all sessions,
        // not just id 1. The sheet closes through a coordinator; every CoordinatorInteractor shares
        // the same sheet state, so a new one hides the sheet that the view model's own showed.
        switch (this.lambdaId) {
            case 0:
                new CoordinatorInteractor().hideBottomSheet();
                return Unit.INSTANCE;
            default:
                new CoordinatorInteractor().hideBottomSheet();
                this.vm.closeAllOtherSessions();
                return Unit.INSTANCE;
        }
    }
}
