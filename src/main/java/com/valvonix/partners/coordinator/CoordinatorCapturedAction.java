/*
 * Zero-argument callback that holds one untyped captured object whose real type depends on mode.
 * Invoke casts it to that type and passes it to the matching static function.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class CoordinatorCapturedAction implements Function0 {
    public final int mode;
    /**
     * Must match mode: an InTreeModalBottomSheetState for 0, an AppCoordinator for 1, a Density
     * for 2, and a DeeplinkHandlerInteractor for any other value. A mismatch throws
     * ClassCastException at invoke, not at construction.
     */
    public final Object captured;

    public CoordinatorCapturedAction(Object captured, int mode) {
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return BottomSheetCoordinatorKt$BottomSheetCoordinator$1$1.sheetStateAction((InTreeModalBottomSheetState) this.captured);
            case 1:
                return AppCoordinator.coordinatorAction((AppCoordinator) this.captured);
            case 2:
                return CustomBottomSheetKt.computeWithDensity((Density) this.captured);
            default:
                return DeeplinkHandlerInteractor.deeplinkHandlerAction((DeeplinkHandlerInteractor) this.captured);
        }
    }
}
