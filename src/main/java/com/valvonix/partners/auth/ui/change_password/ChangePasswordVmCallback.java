/*
 * Packs four change-password callbacks into one Function0 whose single captured target changes
 * type with the id. Ids 0 to 2 treat it as the ChangePasswordScreenVM. Any other id treats it as a
 * Function0 and hands it to ChangePasswordScreenVM.runOptionalCallback.
 */
package com.valvonix.partners.auth.ui.change_password;

import kotlin.jvm.functions.Function0;

public final class ChangePasswordVmCallback implements Function0 {
    public final int lambdaId;
    /**
     * Typed as Object so both cases fit; a target of the wrong type for its id fails with
     * ClassCastException only when invoked.
     */
    public final Object target;

    public ChangePasswordVmCallback(Object target, int id) {
        this.lambdaId = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChangePasswordScreenVM$onClickConfirmBtn$1.setFlagBeforeSubmit((ChangePasswordScreenVM) this.target);
            case 1:
                return ChangePasswordScreenVM$onClickConfirmBtn$1.navigateToResetScreen((ChangePasswordScreenVM) this.target);
            case 2:
                return ChangePasswordScreenVM$onClickConfirmBtn$1.setFlagAfterReset((ChangePasswordScreenVM) this.target);
            default:
                return ChangePasswordScreenVM.runOptionalCallback((Function0) this.target);
        }
    }
}
