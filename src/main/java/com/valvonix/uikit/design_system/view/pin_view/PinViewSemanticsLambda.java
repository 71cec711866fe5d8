/*
 * Routes one Function1 call to a pin view handler chosen by the kind fixed at construction,
 * passing the captured PinViewUiState along with the argument.
 */
package com.valvonix.uikit.design_system.view.pin_view;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState;

import kotlin.jvm.functions.Function1;

// kind 0 sets semantics, any other kind handles the entered pin text.
public final class PinViewSemanticsLambda implements Function1 {
    public final int kind;
    public final PinViewUiState state;

    public PinViewSemanticsLambda(PinViewUiState pinViewUiState, int kind) {
        this.kind = kind;
        this.state = pinViewUiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return PinViewKt$PinView$2$1$1.semanticsContentTypeLambda(this.state, (SemanticsPropertyReceiver) value);
            default:
                // The argument is cast to String here, so a nonzero kind given a
                // SemanticsPropertyReceiver throws ClassCastException.
                return PinViewKt$PinView$2$1$1.onPinCodeInputLambda(this.state, (String) value);
        }
    }
}
