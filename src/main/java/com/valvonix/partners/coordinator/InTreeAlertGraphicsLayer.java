/*
 * Function1 that receives a GraphicsLayerScope and applies one of two layer setups for the
 * captured InTreeAlertState, picked by mode.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class InTreeAlertGraphicsLayer implements Function1 {
    public final int mode;
    public final InTreeAlertState state;

    public InTreeAlertGraphicsLayer(InTreeAlertState inTreeAlertState, int mode) {
        this.mode = mode;
        this.state = inTreeAlertState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 applies the alert layer and every other mode applies the content layer. An
        // argument that is not a GraphicsLayerScope throws ClassCastException.
        switch (this.mode) {
            case 0:
                return CustomAlertDialogKt.applyAlertLayer(this.state, (GraphicsLayerScope) obj);
            default:
                return CustomAlertDialogKt.applyAlertContentLayer(this.state, (GraphicsLayerScope) obj);
        }
    }
}
