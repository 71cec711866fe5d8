/*
 * Callback that draws either one onboarding notification row or the whole notifications stack.
 * Each constructor records all the call arguments and sets variant itself, so the overload used
 * decides which composable invoke calls again. Both branches return Unit.INSTANCE after the call,
 * and the composable's own result is not passed back.
 */
package com.valvonix.partners.start_screen.presentation.step2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dev.chrisbanes.haze.HazeState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationsStackComposable implements Function2 {
    // 0 renders a single notification, 1 renders the whole stack.
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds an OnboardingExampleNotificationUiState for variant 0 and a List for variant 1, and
     * invoke casts it to match.
     */
    public final Object content;
    public final HazeState hazeState;
    public final float offset;
    /**
     * The stored change mask is replayed on every invoke, and the incoming mask argument is never
     * read.
     */
    public final int changed;
    public final int defaults;

    public NotificationsStackComposable(HazeState hazeState, Modifier modifier, float offset, OnboardingExampleNotificationUiState notification, int changed, int defaults) {
        this.variant = 0;
        this.hazeState = hazeState;
        this.modifier = modifier;
        this.offset = offset;
        this.content = notification;
        this.changed = changed;
        this.defaults = defaults;
    }

    public NotificationsStackComposable(Modifier modifier, List list, HazeState hazeState, float offset, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = list;
        this.hazeState = hazeState;
        this.offset = offset;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The lowest bit of the stored mask is set before the call, so 6 becomes 7 while 7
                // stays 7, and defaults is passed through unchanged.
                NotificationsStackKt.NotificationItemRow(this.hazeState, this.modifier, this.offset, (OnboardingExampleNotificationUiState) this.content, (Composer) composer, this.changed | 1, this.defaults);
                return Unit.INSTANCE;
            default:
                NotificationsStackKt.NotificationsStack(this.modifier, (List) this.content, this.hazeState, this.offset, (Composer) composer, this.changed | 1, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
