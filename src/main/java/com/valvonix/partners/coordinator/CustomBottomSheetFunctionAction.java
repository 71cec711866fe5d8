/*
 * Zero-argument callback that wraps another Function0 and hands it to runSheetAction or
 * runSheetDismissAction by mode, returning that call's result.
 */
package com.valvonix.partners.coordinator;

import kotlin.jvm.functions.Function0;

public final class CustomBottomSheetFunctionAction implements Function0 {
    public final int mode;
    public final Function0 callback;

    /**
     * This constructor takes mode first, unlike the neighbouring classes here that take mode last.
     */
    public CustomBottomSheetFunctionAction(int mode, Function0 function0) {
        this.mode = mode;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CustomBottomSheetKt.runSheetAction(this.callback);
            default:
                return CustomBottomSheetKt.runSheetDismissAction(this.callback);
        }
    }
}
