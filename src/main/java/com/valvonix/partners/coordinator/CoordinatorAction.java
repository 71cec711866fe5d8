package com.valvonix.partners.coordinator;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback with no captured object. It returns the result of one of six static
 * default methods on dialog, bottom sheet and fingerprint types, picked by mode.
 */
public final class CoordinatorAction implements Function0 {
    public final int mode;

    public CoordinatorAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 4 each have a fixed target, and every other value, not only 5, lands on
        // defaultOnFailure.
        switch (this.mode) {
            case 0:
                return AlertDialogScreen.ButtonOk.defaultOnClick();
            case 1:
                return BottomSheetScreen.SimpleBottomSheet.defaultOnDismiss();
            case 2:
                return BottomSheetScreen.SimpleBottomSheet.defaultOnConfirm();
            case 3:
                return CustomAlertDialogKt.defaultOnDismissRequest();
            case 4:
                return IAction.Fingerprint.defaultOnSuccess();
            default:
                return IAction.Fingerprint.defaultOnFailure();
        }
    }
}
