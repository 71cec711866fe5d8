/*
 * Forwards three-argument content calls to HomeScreenKt with the bound ui state. Selector 0 casts
 * the first argument to BoxScope for boxContent, and any other selector casts it to RowScope for
 * navBarActions. A scope of the wrong type for the selector throws ClassCastException before the
 * helper runs.
 */
package com.valvonix.partners.home.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class HomeScreenScopeFunction implements Function3 {
    // Selects which lambda body this instance runs.
    public final int selector;
    public final HomeScreenUiState uiState;

    public HomeScreenScopeFunction(HomeScreenUiState homeScreenUiState, int i) {
        this.selector = i;
        this.uiState = homeScreenUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.boxContent(this.uiState, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return HomeScreenKt.navBarActions(this.uiState, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
