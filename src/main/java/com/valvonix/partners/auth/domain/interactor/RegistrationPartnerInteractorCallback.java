/*
 * Defers one of three list-loading calls on a registration interactor. The id picks which static
 * loader in RegistrationPartnerInteractor runs, with the captured interactor as its argument, and
 * the loader's result is returned.
 */
package com.valvonix.partners.auth.domain.interactor;

import kotlin.jvm.functions.Function0;

public final class RegistrationPartnerInteractorCallback implements Function0 {
    public final int lambdaId;
    public final RegistrationPartnerInteractor interactor;

    public RegistrationPartnerInteractorCallback(RegistrationPartnerInteractor registrationPartnerInteractor, int id) {
        this.lambdaId = id;
        this.interactor = registrationPartnerInteractor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing loads at construction; each invoke call runs the chosen loader again.
        switch (this.lambdaId) {
            case 0:
                return RegistrationPartnerInteractor.loadMessengerList(this.interactor);
            case 1:
                return RegistrationPartnerInteractor.loadHearAboutValvonixList(this.interactor);
            default:
                return RegistrationPartnerInteractor.loadOfferYourClientsList(this.interactor);
        }
    }
}
