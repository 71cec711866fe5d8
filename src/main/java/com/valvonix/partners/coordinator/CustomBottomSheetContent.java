/*
 * Compose content callback that holds all five arguments of a custom bottom sheet call:
 * visibility, content lambda, screen, sheet state and dismiss callback. On each invoke it replays
 * them with the fresh composer and Integer. Mode picks whether the sheet function or its content
 * function receives them, and both get the same captured values in the same order.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomBottomSheetContent implements Function2 {
    public final int mode;
    /**
     * Captured once at construction, so later invokes reuse this value rather than reading a newer
     * one.
     */
    public final boolean isVisible;
    public final Function3 content;
    public final BottomSheetScreen screen;
    public final InTreeModalBottomSheetState sheetState;
    public final Function0 onDismiss;

    public CustomBottomSheetContent(boolean z, Function3 function3, BottomSheetScreen bottomSheetScreen, InTreeModalBottomSheetState inTreeModalBottomSheetState, Function0 function0, int mode) {
        this.mode = mode;
        this.isVisible = z;
        this.content = function3;
        this.screen = bottomSheetScreen;
        this.sheetState = inTreeModalBottomSheetState;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 replays recomposeCustomBottomSheet; any other mode replays
        // recomposeCustomBottomSheetContent.
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Unboxing a null obj2 throws NullPointerException before either function
                    // runs.
                    int intValue = (Integer) obj2;
                    return CustomBottomSheetKt.recomposeCustomBottomSheet(this.isVisible, this.content, this.screen, this.sheetState, this.onDismiss, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CustomBottomSheetKt.recomposeCustomBottomSheetContent(this.isVisible, this.content, this.screen, this.sheetState, this.onDismiss, composer, intValue);
                }
        }
    }
}
