/*
 * Wraps OnBoardingInteractor's static helpers as no-argument functions, with each instance bound
 * to one interactor and one selector. invoke passes the stored interactor to the helper that the
 * selector names and returns that helper's result unchanged. The step helpers, first through
 * sixth, sit at selectors 0, 3, 6, 9, 11 and the default branch, and the other numbered helpers
 * fall between them, so the selector numbers do not count steps.
 */
package com.valvonix.partners.domain.onboarding.interactor;

import kotlin.jvm.functions.Function0;

public final class OnBoardingInteractorAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int selector;
    /**
     * This is the only argument each helper receives.
     */
    public final OnBoardingInteractor interactor;

    public OnBoardingInteractorAction(OnBoardingInteractor onBoardingInteractor, int i) {
        this.selector = i;
        this.interactor = onBoardingInteractor;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OnBoardingInteractor.moveToFirstStep(this.interactor);
            case 1:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$3(this.interactor);
            case 2:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$4(this.interactor);
            case 3:
                return OnBoardingInteractor.moveToSecondStep(this.interactor);
            case 4:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$5(this.interactor);
            case 5:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$6(this.interactor);
            case 6:
                return OnBoardingInteractor.moveToThirdStep(this.interactor);
            case 7:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$7(this.interactor);
            case 8:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$8(this.interactor);
            case 9:
                return OnBoardingInteractor.moveToForthStep(this.interactor);
            case 10:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$9(this.interactor);
            case 11:
                return OnBoardingInteractor.moveToFifthStep(this.interactor);
            case 12:
                return OnBoardingInteractor.instance_delegate_$lambda$21$lambda$13$lambda$10(this.interactor);
            // Selector 13 reaches this branch, and so does any value outside 0 to 12, so every
            // out-of-range selector calls moveToSixthStep.
            default:
                return OnBoardingInteractor.moveToSixthStep(this.interactor);
        }
    }
}
