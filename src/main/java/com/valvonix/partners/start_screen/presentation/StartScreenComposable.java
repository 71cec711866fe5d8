/*
 * Puts six start-screen composables behind one callback type that takes a Composer and an Integer
 * change mask. Each instance keeps one StartScreenUiState and one flags value and forwards them,
 * with the unboxed mask, to the renderer its variant picks: the start screen, the step 2 player,
 * the step 2 screen, the video content, step 3, or the buttons view.
 */
package com.valvonix.partners.start_screen.presentation;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.start_screen.presentation.step2.PlayerStep2Kt;
import com.valvonix.partners.start_screen.presentation.step2.StartScreenStep2Kt;
import com.valvonix.partners.start_screen.presentation.step3.StartScreenStep3Kt;
import com.valvonix.partners.start_screen.presentation.view.ButtonsViewKt;

import kotlin.jvm.functions.Function2;

public final class StartScreenComposable implements Function2 {
    // Selects which composable this callback renders.
    public final int variant;
    public final StartScreenUiState state;
    /**
     * Passed through as given, and invoke neither changes it nor merges it with the incoming mask.
     */
    public final int flags;

    public StartScreenComposable(StartScreenUiState state, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Values 0 through 4 each have their own case, while 5 and every value out of that range,
        // negatives included, render the buttons view.
        switch (this.variant) {
            case 0:
                return StartScreenKt.restartStartScreenWithState(this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PlayerStep2Kt.updatePlayerStep2(this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return StartScreenStep2Kt.renderStartScreen(this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return StartScreenStep2Kt.renderVideoContent(this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return StartScreenStep3Kt.invokeStartScreenStep3(this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ButtonsViewKt.renderButtonsView(this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
