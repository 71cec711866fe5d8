/*
 * Sends the home screen's layout callbacks to HomeScreenKt helpers, passing the bound
 * HomeScreenUiState first. Selector 0 casts the argument to LayoutCoordinates. Selector 1 and
 * every other value cast it to IntSize but reach two different helpers, so only the selector
 * decides which size handler runs.
 */
package com.valvonix.partners.home.presentation;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class HomeScreenLayoutFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int selector;
    public final HomeScreenUiState uiState;

    public HomeScreenLayoutFunction(HomeScreenUiState homeScreenUiState, int i) {
        this.selector = i;
        this.uiState = homeScreenUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.onContentPositioned(this.uiState, (LayoutCoordinates) obj);
            case 1:
                return HomeScreenKt.scrollableContent$lambda$15$lambda$11$lambda$10(this.uiState, (IntSize) obj);
            default:
                return HomeScreenKt.onContentSizeChanged(this.uiState, (IntSize) obj);
        }
    }
}
