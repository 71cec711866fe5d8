/*
 * Zero-argument callback that runs one of two TooltipScreenKt actions on the captured
 * TooltipScreenUiState and returns that action's result.
 */
package com.valvonix.partners.common.tooltip;

import kotlin.jvm.functions.Function0;

public final class TooltipScreenAction implements Function0 {
    public final int mode;
    public final TooltipScreenUiState state;

    public TooltipScreenAction(TooltipScreenUiState tooltipScreenUiState, int mode) {
        this.mode = mode;
        this.state = tooltipScreenUiState;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 runs tooltipScreenAction; every other value falls to
        // tooltipScreenAlternateAction.
        switch (this.mode) {
            case 0:
                return TooltipScreenKt.tooltipScreenAction(this.state);
            default:
                return TooltipScreenKt.tooltipScreenAlternateAction(this.state);
        }
    }
}
