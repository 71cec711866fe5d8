package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.domain.onboarding.entity.Tooltip;
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState;

import kotlin.jvm.functions.Function2;

/**
 * Compose content callback taking (Composer, Integer) that renders from one captured object.
 * Invoke casts that object by mode to a Tooltip, an AppCoordinator or an AlertUiState.
 */
public final class CoordinatorCapturedContent implements Function2 {
    public final int mode;
    /**
     * The cast happens only in invoke, so a wrong pairing of captured object and mode constructs
     * without error and fails later with ClassCastException.
     */
    public final Object captured;

    public CoordinatorCapturedContent(Object captured, int mode) {
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 shows the tooltip and mode 1 the coordinator content. Any other value renders the
        // alert dialog content.
        switch (this.mode) {
            case 0:
                return AppCoordinator.showTooltipContent((Tooltip) this.captured, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppCoordinator.coordinatorContent((AppCoordinator) this.captured, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CustomAlertDialogKt.alertDialogContent((AlertUiState) this.captured, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
