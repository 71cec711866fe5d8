/*
 * One-argument callback that pairs a stored target and float with a per-call argument. Variants 0
 * and 1 pass a Pt target, the value and a Density to the label-point or graph-point function, and
 * any other value passes a KeylineList, the value and a KeylineListScope to StrategyKt.b.
 */
package com.valvonix.partners.start_screen.presentation.step3;

import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class StartScreenStep3KeylineCallback implements Function1 {
    // Selects which handler the argument is passed to; target is a Pt or a KeylineList.
    public final int variant;
    public final Object target;
    public final float value;

    /**
     * Parameters arrive as value, variant, target, which is not the order of the fields.
     */
    public StartScreenStep3KeylineCallback(float value, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                // An argument or target of the wrong type throws ClassCastException in this branch
                // and the next.
                return StartScreenStep3Kt.getProjectedLabelPoint((Pt) this.target, this.value, (Density) arg);
            case 1:
                return StartScreenStep3Kt.getProjectedGraphPoint((Pt) this.target, this.value, (Density) arg);
            default:
                return StrategyKt.b((KeylineList) this.target, this.value, (KeylineListScope) arg);
        }
    }
}
