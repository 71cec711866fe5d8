/*
 * Provides two Compose content lambdas from one Function3 class, both closing over a
 * BlockerUserScreenUiState. Id 0 fills a navigation bar's action row through a RowScope, and any
 * other id draws BlockerUserScreen inside a BoxScope. invoke takes the receiver scope, the
 * Composer and the boxed change flags, casts each one, and hands them with the held state to
 * BlockerUserScreenKt.
 */
package com.valvonix.partners.blocked_user.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BlockerUserScreenLambda implements Function3 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final BlockerUserScreenUiState state;

    public BlockerUserScreenLambda(BlockerUserScreenUiState blockerUserScreenUiState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = blockerUserScreenUiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.lambdaId) {
            case 0:
                RowScope MarketsNavigationBar = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return BlockerUserScreenKt.renderNavBarActions(this.state, MarketsNavigationBar, composer, intValue);
            // In this branch the scope and the unboxed flags go unused: the screen is drawn from
            // the state, the composer and 0, and Unit is returned directly.
            default:
                BoxScope MarketsScaffold = (BoxScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                BlockerUserScreenKt.BlockerUserScreen(this.state, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
