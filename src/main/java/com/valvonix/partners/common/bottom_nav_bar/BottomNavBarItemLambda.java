/*
 * Serves as Compose content for a bottom navigation bar item, carrying its
 * BottomNavBarItemUiState. Each invoke unboxes the change flags. Id 0 then calls
 * BottomNavBarKt.invokeFloatingTradeItemLambda$lambda$0 and any other id calls
 * invokeBottomNavigationItemLambda$lambda$2, and the helper's result is returned.
 */
package com.valvonix.partners.common.bottom_nav_bar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BottomNavBarItemLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final BottomNavBarItemUiState state;

    public BottomNavBarItemLambda(BottomNavBarItemUiState bottomNavBarItemUiState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = bottomNavBarItemUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts run before the switch, so a non-Composer or non-Integer argument throws
        // ClassCastException whatever the id is.
        int id = this.lambdaId;
        BottomNavBarItemUiState bottomNavBarItemUiState = this.state;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return BottomNavBarKt.invokeFloatingTradeItemLambda$lambda$0(bottomNavBarItemUiState, composer, intValue);
            default:
                return BottomNavBarKt.invokeBottomNavigationItemLambda$lambda$2(bottomNavBarItemUiState, composer, intValue);
        }
    }
}
