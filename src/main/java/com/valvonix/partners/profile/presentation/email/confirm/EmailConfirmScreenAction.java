/*
 * Wraps four no-argument email-confirmation callbacks as one Function0, choosing the callback by
 * classId and passing it the captured target. Values 0 and 1 run the two resend callbacks, 2 runs
 * the PIN-entry callback, and any other value runs the back callback.
 */
package com.valvonix.partners.profile.presentation.email.confirm;

import kotlin.jvm.functions.Function0;

public final class EmailConfirmScreenAction implements Function0 {
    public final int classId;
    public final Object target;

    public EmailConfirmScreenAction(Object object, int classId) {
        this.classId = classId;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        // For classId 0 to 2, target must be an EmailConfirmScreenVM; for any other value it must
        // be an EmailConfirmScreenUiState. A mismatch throws ClassCastException at the cast.
        switch (this.classId) {
            default: {
                EmailConfirmScreenUiState state = (EmailConfirmScreenUiState)this.target;
                return EmailConfirmScreenKt.invokeOnBack(state);
            }
            case 2: {
                EmailConfirmScreenVM viewModel = (EmailConfirmScreenVM)this.target;
                return EmailConfirmScreenVM$onPinEnter$1.access$onPinEnter$lambda$6(viewModel);
            }
            case 1: {
                EmailConfirmScreenVM viewModel = (EmailConfirmScreenVM)this.target;
                return EmailConfirmScreenVM$onClickBtnResend$1.access$onClickBtnResend$lambda$2(viewModel);
            }
            case 0:
        }
        EmailConfirmScreenVM viewModel = (EmailConfirmScreenVM)this.target;
        return EmailConfirmScreenVM$onClickBtnResend$1.access$onClickBtnResend$lambda$1(viewModel);
    }
}
