/*
 * Callback that renders one of two onboarding composables from the stored OnboardingDimensions,
 * taking a Composer and an Integer change mask. Variant 0 renders the step 2 title content, and
 * any other value calls StartScreenStep1Kt.STEP3_GRAPH_MIN_WIDTH with the same arguments.
 */
package com.valvonix.partners.start_screen.presentation.step2;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.start_screen.presentation.dimensions.OnboardingDimensions;
import com.valvonix.partners.start_screen.presentation.step1.StartScreenStep1Kt;

import kotlin.jvm.functions.Function2;

public final class OnboardingStepComposable implements Function2 {
    // Selects which composable this callback renders.
    public final int variant;
    public final OnboardingDimensions dimensions;

    public OnboardingStepComposable(OnboardingDimensions dimensions, int variant) {
        this.variant = variant;
        this.dimensions = dimensions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The mask is unboxed from Integer in both branches, so a null mask throws
        // NullPointerException.
        switch (this.variant) {
            case 0:
                return StartScreenStep2Kt.titleContent(this.dimensions, (Composer) composer, ((Integer) changed).intValue());
            default:
                return StartScreenStep1Kt.STEP3_GRAPH_MIN_WIDTH(this.dimensions, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
