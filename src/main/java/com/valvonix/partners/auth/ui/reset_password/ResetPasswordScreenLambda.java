package com.valvonix.partners.auth.ui.reset_password;

import com.valvonix.partners.coordinator.CoordinatorInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of three bodies picked by lambdaId. target must have the type that branch casts it to,
 * or invoke() throws ClassCastException.
 */
public final class ResetPasswordScreenLambda implements Function0 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final Object target;

    public ResetPasswordScreenLambda(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            // The success dialog's OK: the dialog closes through a coordinator (all share one
            // dialog state), then the state's onBack, which is the view model's own onBack, runs.
            case 0:
                new CoordinatorInteractor().showAlertDialog(null);
                return ((ResetPasswordScreenVM) this.target).getUiStateFlow().getValue().getOnBack().invoke();
            // The nav bar arrow, which runs the state's onBack.
            case 1:
                return ((ResetPasswordScreenUiState) this.target).getOnBack().invoke();
            // Every id other than 0 or 1 lands here, so target is then cast to a Function0: the
            // dialog's optional OK action, which runs only when it is set.
            default:
                if (this.target != null) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
