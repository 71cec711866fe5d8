/*
 * Dispatches a single argument to one of two handlers by kind; it captures no other state, so
 * instances with the same kind behave identically.
 */
package com.valvonix.uikit.design_system.view.pin_view;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// kind 0 takes a String, any other kind takes a Map.
public final class PinViewSingletonLambda implements Function1 {
    public final int kind;

    public PinViewSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$PinViewKt$1.handleText((String) value);
            default:
                // Every nonzero kind, negatives included, lands here and casts its argument to
                // Map.
                return ComposableSingletons$PinViewKt$1.handleMap((Map) value);
        }
    }
}
