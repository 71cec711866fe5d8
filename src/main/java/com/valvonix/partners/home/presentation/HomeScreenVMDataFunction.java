/*
 * Binds a HomeScreenVM to one of nine one-argument helpers on HomeScreenVM and calls the chosen
 * helper with the view model and the call's argument. Selectors 1 and 2 cast the argument to
 * Integer, and every other selector casts it to ViewData. The caller must pass the type that
 * matches the selector, or the cast throws ClassCastException before any helper runs.
 */
package com.valvonix.partners.home.presentation;

import com.valvonix.partners.domain.onboarding.entity.ViewData;

import kotlin.jvm.functions.Function1;

public final class HomeScreenVMDataFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int selector;
    /**
     * Passed to every helper as the first argument, ahead of the call argument.
     */
    public final HomeScreenVM viewModel;

    public HomeScreenVMDataFunction(HomeScreenVM homeScreenVM, int i) {
        this.selector = i;
        this.viewModel = homeScreenVM;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return HomeScreenVM.bindOnboardingFlow$lambda$1$lambda$0(this.viewModel, (ViewData) obj);
            case 1:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$1$lambda$0(this.viewModel, (Integer) obj);
            case 2:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$3$lambda$2(this.viewModel, (Integer) obj);
            case 3:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$5$lambda$4(this.viewModel, (ViewData) obj);
            case 4:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$7$lambda$6(this.viewModel, (ViewData) obj);
            case 5:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$9(this.viewModel, (ViewData) obj);
            case 6:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$11$lambda$10(this.viewModel, (ViewData) obj);
            case 7:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$13$lambda$12(this.viewModel, (ViewData) obj);
            // Selector 8 reaches this branch, and so does any value outside 0 to 7.
            default:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$15(this.viewModel, (ViewData) obj);
        }
    }
}
