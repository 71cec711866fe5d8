/*
 * Wraps a captured UiState as a no-argument Kotlin callback for the bottom sheet. It hands the
 * state to PartnershipRequestInfoBottomSheetKt.d for variant 0 and to
 * PartnershipRequestInfoBottomSheetKt.b otherwise.
 */
package com.valvonix.partners.partnership.presentation.ui.bs;

import kotlin.jvm.functions.Function0;

public final class PartnershipRequestInfoAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final UiState state;

    public PartnershipRequestInfoAction(UiState uiState, int variant) {
        this.variant = variant;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value other than 0, including negatives, takes the default branch.
        switch (this.variant) {
            case 0:
                return PartnershipRequestInfoBottomSheetKt.d(this.state);
            default:
                return PartnershipRequestInfoBottomSheetKt.b(this.state);
        }
    }
}
