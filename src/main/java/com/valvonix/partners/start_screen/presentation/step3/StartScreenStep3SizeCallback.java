/*
 * Routes size-change notifications into one shared MutableIntState: each invoke casts its argument
 * to IntSize and passes it, with the state, to one of three step 3 size handlers or to the
 * banner's size handler.
 */
package com.valvonix.partners.start_screen.presentation.step3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import com.valvonix.uikit.design_system.view.banner.BannerKt;

import kotlin.jvm.functions.Function1;

public final class StartScreenStep3SizeCallback implements Function1 {
    // Selects which size handler is run.
    public final int variant;
    public final MutableIntState intState;

    public StartScreenStep3SizeCallback(MutableIntState intState, int variant) {
        this.variant = variant;
        this.intState = intState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object size) {
        // 0 updates the buttons height, 1 the graph height and 2 the width, while 3 and any other
        // value go to the banner handler.
        switch (this.variant) {
            case 0:
                return StartScreenStep3Kt.updateButtonsHeight(this.intState, (IntSize) size);
            case 1:
                return StartScreenStep3Kt.updateGraphHeight(this.intState, (IntSize) size);
            case 2:
                return StartScreenStep3Kt.updateWidthState(this.intState, (IntSize) size);
            default:
                return BannerKt.onBannerSizeChanged(this.intState, (IntSize) size);
        }
    }
}
