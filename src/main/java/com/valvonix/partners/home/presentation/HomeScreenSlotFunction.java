/*
 * Binds a HomeScreenUiState and an integer to one of four composable bodies, found in HomeScreenKt
 * and three view files. It runs the chosen body when called with a Composer and an Integer. Every
 * body receives the state and the stored integer first, followed by the two call arguments.
 */
package com.valvonix.partners.home.presentation;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.home.presentation.view.LastRegistrationsItemKt;
import com.valvonix.partners.home.presentation.view.PartnerInfoViewKt;
import com.valvonix.partners.home.presentation.view.SearchClientsViewKt;

import kotlin.jvm.functions.Function2;

public final class HomeScreenSlotFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int selector;
    public final HomeScreenUiState uiState;
    /**
     * Passed unchanged to every body as its second argument.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: the second parameter becomes changedFlags
     * and the third becomes the selector, so swapping them would pick the wrong body.
     */
    public HomeScreenSlotFunction(HomeScreenUiState homeScreenUiState, int i, int i2) {
        this.selector = i2;
        this.uiState = homeScreenUiState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.recomposeContent(this.uiState, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 1:
                return LastRegistrationsItemKt.lastRegistrationsContent$lambda$10(this.uiState, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 2:
                return PartnerInfoViewKt.headerContent$lambda$1(this.uiState, this.changedFlags, (Composer) obj, (Integer) obj2);
            default:
                return SearchClientsViewKt.searchClientsInputWithResultView$lambda$16(this.uiState, this.changedFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
