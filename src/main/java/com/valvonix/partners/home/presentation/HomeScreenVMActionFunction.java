/*
 * Binds a HomeScreenVM to one of five no-argument helpers and returns that helper's result on
 * invoke. Selectors 0 to 2 reach HomeScreenVM$1$2, selector 3 reaches HomeScreenVM$2$1, and any
 * other value reaches HomeScreenVM itself. The class that owns the helper therefore changes with
 * the selector, while the argument stays the same.
 */
package com.valvonix.partners.home.presentation;

import kotlin.jvm.functions.Function0;

public final class HomeScreenVMActionFunction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int selector;
    public final HomeScreenVM viewModel;

    public HomeScreenVMActionFunction(HomeScreenVM homeScreenVM, int i) {
        this.selector = i;
        this.viewModel = homeScreenVM;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return HomeScreenVM$1$2.bindOnboardingFlow$lambda$0(this.viewModel);
            case 1:
                return HomeScreenVM$1$2.interactToOnboarding$lambda$14$lambda$8$lambda$1(this.viewModel);
            case 2:
                return HomeScreenVM$1$2.interactToOnboarding$lambda$14$lambda$8$lambda$3(this.viewModel);
            case 3:
                return HomeScreenVM$2$1.interactToOnboarding$lambda$14$lambda$8$lambda$5(this.viewModel);
            default:
                return HomeScreenVM.interactToOnboarding$lambda$14$lambda$8$lambda$7(this.viewModel);
        }
    }
}
