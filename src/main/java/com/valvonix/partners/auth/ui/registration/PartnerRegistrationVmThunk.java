/*
 * Runs one of seven back handlers on RegistrationPartnerScreenVM for the captured view model and
 * returns its result. Indices 0 to 5 map, in order, to backFromExperienceTrading, backFromMessage,
 * backFromMessangerLogin, backFromMessanger, backFromAffiliatePrograms and backFromDataBase.
 */
package com.valvonix.partners.auth.ui.registration;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; switchIndex selects which body runs.
public final class PartnerRegistrationVmThunk implements Function0 {

    public final int switchIndex;
    public final RegistrationPartnerScreenVM viewModel;

    public PartnerRegistrationVmThunk(RegistrationPartnerScreenVM viewModel, int i) {
        this.switchIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return RegistrationPartnerScreenVM.backFromExperienceTrading(this.viewModel);
            case 1:
                return RegistrationPartnerScreenVM.backFromMessage(this.viewModel);
            case 2:
                return RegistrationPartnerScreenVM.backFromMessangerLogin(this.viewModel);
            case 3:
                return RegistrationPartnerScreenVM.backFromMessanger(this.viewModel);
            case 4:
                return RegistrationPartnerScreenVM.backFromAffiliatePrograms(this.viewModel);
            case 5:
                return RegistrationPartnerScreenVM.backFromDataBase(this.viewModel);
            // Index 6 and every value outside 0 to 5, negatives included, run backFromWebsite.
            default:
                return RegistrationPartnerScreenVM.backFromWebsite(this.viewModel);
        }
    }
}
