/*
 * Turns one-argument calls for the bottom sheet into calls on static helpers, with the body fixed
 * by the selector given at construction. Selectors 0 and 1 cast the captured value to
 * MutableFloatState, and every other selector casts it to Function0, so each selector must be
 * paired with a captured value of the matching type.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CustomBottomSheetBoundFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int selector;
    // Value captured by the lambda; its type depends on the selector.
    public final Object captured;

    public CustomBottomSheetBoundFunction(Object obj, int i) {
        this.selector = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return CustomBottomSheetKt$CustomBottomSheet$1$1.configureAnchors$lambda$0((MutableFloatState) this.captured, (DraggableAnchorsConfig) obj);
            case 1:
                return CustomBottomSheetKt.invoke$lambda$1((MutableFloatState) this.captured, (IntSize) obj);
            // Any selector other than 0 or 1 reaches this body, so an out-of-range value runs it
            // instead of failing.
            default:
                return CustomBottomSheetKt$CustomBottomSheet$4$scrimTapModifier$1$1.invoke((Function0) this.captured, (Offset) obj);
        }
    }
}
