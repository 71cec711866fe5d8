/*
 * Keeps the notifications screen state and a changed value, so that one of three notifications
 * composables can be called again later with a Composer and flags from the caller. A caseIndex of
 * 0 picks the read-all button block, 1 picks the whole screen, and any other value picks the
 * notification list block.
 */
package com.valvonix.partners.notifications.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NotificationsScreenFunction2 implements Function2 {
    public final int caseIndex;
    public final NotificationsMainScreenUiState uiState;
    public final int changed;

    public NotificationsScreenFunction2(NotificationsMainScreenUiState notificationsMainScreenUiState, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.uiState = notificationsMainScreenUiState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is unboxed from Integer, so passing null throws NullPointerException
        // before any branch runs.
        switch (this.caseIndex) {
            case 0:
                return NotificationsScreenKt.recomposeButtonReadAllBlock(this.uiState, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return NotificationsScreenKt.recomposeNotificationsScreen(this.uiState, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return NotificationsScreenKt.recomposeNotificationListBlock(this.uiState, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
