/*
 * Wraps three no-argument actions: two navigation calls on a StartScreenVM and a read of a
 * PagerState's current page.
 */
package com.valvonix.partners.start_screen.presentation;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class StartScreenVmAction implements Function0 {
    // Selects which action is run.
    public final int variant;
    /**
     * Its expected type follows variant: a StartScreenVM for 0 and 1 and a PagerState for any
     * other value, so an object of another type throws ClassCastException when invoke runs.
     */
    public final Object target;

    public StartScreenVmAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return StartScreenVM.onOpenRegistrationScreen((StartScreenVM) this.target);
            case 1:
                return StartScreenVM.onOpenLoginScreen((StartScreenVM) this.target);
            default:
                return StartScreenKt$StartScreen$5$1$1$1.currentPage((PagerState) this.target);
        }
    }
}
