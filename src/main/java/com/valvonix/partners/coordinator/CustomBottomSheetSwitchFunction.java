/*
 * Passes a single argument to one of two CustomBottomSheetKt helpers, chosen by a fixed selector:
 * 0 casts it to SheetValue, and every other value casts it to Float.
 */
package com.valvonix.partners.coordinator;

import kotlin.jvm.functions.Function1;

public final class CustomBottomSheetSwitchFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int selector;

    public CustomBottomSheetSwitchFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return CustomBottomSheetKt.acceptAnyValue((SheetValue) obj);
            default:
                return CustomBottomSheetKt.scaleOne((Float) obj);
        }
    }
}
