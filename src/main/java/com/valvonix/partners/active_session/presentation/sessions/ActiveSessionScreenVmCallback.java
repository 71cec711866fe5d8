package com.valvonix.partners.active_session.presentation.sessions;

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
        // not just id 1.
        switch (this.lambdaId) {
            case 0:
                return ActiveSessionScreenVM.dismissQuestionSheet(this.vm);
            default:
                return ActiveSessionScreenVM.confirmCloseAllSessions(this.vm);
        }
    }
}
