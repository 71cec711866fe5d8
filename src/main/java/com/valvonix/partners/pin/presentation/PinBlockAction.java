/*
 * Wraps an Android Context and another no-argument function as a single Kotlin callback. Both are
 * passed to PinBlockKt.r when the variant is 0 and to PinBlockKt.m for any other value.
 */
package com.valvonix.partners.pin.presentation;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class PinBlockAction implements Function0 {
    /** Selects which lambda body {@link #invoke} runs. */
    public final int variant;
    public final Context context;
    public final Function0 function;

    public PinBlockAction(Context context, Function0 function, int variant) {
        this.variant = variant;
        this.context = context;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are copied to locals before the switch. The held function is passed along,
        // not invoked here, so whether and when it runs is decided by the PinBlockKt target.
        int variant = this.variant;
        Context context = this.context;
        Function0 function = this.function;
        switch (variant) {
            case 0:
                return PinBlockKt.r(context, function);
            default:
                return PinBlockKt.m(context, function);
        }
    }
}
