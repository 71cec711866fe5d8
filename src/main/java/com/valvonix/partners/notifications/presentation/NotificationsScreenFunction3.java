/*
 * Provides a BoxScope content lambda for the notifications screen that closes over the screen
 * state and the pull-to-refresh state. invoke receives the BoxScope, Composer and flags from its
 * caller and casts them. It then passes them, with both captured values, to the pull-to-refresh
 * indicator box when caseIndex is 0, or to the main screen content for any other index.
 */
package com.valvonix.partners.notifications.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class NotificationsScreenFunction3 implements Function3 {
    public final int caseIndex;
    public final NotificationsMainScreenUiState uiState;
    public final PullToRefreshState pullToRefreshState;

    public NotificationsScreenFunction3(NotificationsMainScreenUiState notificationsMainScreenUiState, PullToRefreshState pullToRefreshState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.uiState = notificationsMainScreenUiState;
        this.pullToRefreshState = pullToRefreshState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch (this.caseIndex) {
            case 0:
                return NotificationsScreenKt.NotificationsScreen$lambda$10$pullToRefreshIndicatorBox(this.uiState, this.pullToRefreshState, (BoxScope) scope, (Composer) composer, ((Integer) flags).intValue());
            // Any index other than 0, negative ones included, selects the content function.
            default:
                return NotificationsScreenKt.NotificationsScreen$notificationsScreenContent(this.uiState, this.pullToRefreshState, (BoxScope) scope, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
