/*
 * Compose content callback that captures an InTreeAlertState, a Modifier and two int values. It
 * replays them with the incoming composer and Integer into either the alert function or its
 * content function, picked by mode.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class InTreeAlertContent implements Function2 {
    public final int mode;
    public final InTreeAlertState state;
    public final Modifier modifier;
    /**
     * Both the changed and defaults values go through untouched and in the same order to either
     * target. Because both are int, swapping them at construction would not be caught by the
     * compiler.
     */
    public final int changed;
    public final int defaults;

    public InTreeAlertContent(InTreeAlertState inTreeAlertState, Modifier modifier, int changed, int defaults, int mode) {
        this.mode = mode;
        this.state = inTreeAlertState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 calls recomposeInTreeAlert; any other mode calls recomposeInTreeAlertContent.
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CustomAlertDialogKt.recomposeInTreeAlert(this.state, this.modifier, this.changed, this.defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CustomAlertDialogKt.recomposeInTreeAlertContent(this.state, this.modifier, this.changed, this.defaults, composer, intValue);
                }
        }
    }
}
