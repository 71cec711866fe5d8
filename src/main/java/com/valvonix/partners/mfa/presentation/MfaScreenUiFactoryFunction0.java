/*
 * Captures a text and the MFA actions. On invoke it passes both to the app-error helper when
 * caseIndex is 0, or to the app-loading helper for any other index, and returns that helper's
 * result.
 */
package com.valvonix.partners.mfa.presentation;

import kotlin.jvm.functions.Function0;

public final class MfaScreenUiFactoryFunction0 implements Function0 {
    public final int caseIndex;
    public final String text;
    public final MfaScreenActions actions;

    public MfaScreenUiFactoryFunction0(String text, MfaScreenActions mfaScreenActions, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.actions = mfaScreenActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return MfaScreenUiFactory.addAppError$lambda$0(this.text, this.actions);
            default:
                return MfaScreenUiFactory.addAppLoading$lambda$1(this.text, this.actions);
        }
    }
}
