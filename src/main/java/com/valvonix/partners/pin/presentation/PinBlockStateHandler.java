package com.valvonix.partners.pin.presentation;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.valvonix.partners.webview.presentation.view.webview.ValvonixWebView;
import com.valvonix.partners.webview.presentation.view.webview.AndroidWebViewKt;

import kotlin.jvm.functions.Function1;

/**
 * The variants take different argument types: variant 0 expects a Density and every other value an
 * ValvonixWebView. The default branch calls AndroidWebViewKt rather than PinBlockKt.
 */
public final class PinBlockStateHandler implements Function1 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final State state;

    public PinBlockStateHandler(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int variant = this.variant;
        State state = this.state;
        switch (variant) {
            case 0:
                return PinBlockKt.e(state, (Density) argument);
            default:
                return AndroidWebViewKt.a(state, (ValvonixWebView) argument);
        }
    }
}
