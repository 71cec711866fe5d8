package com.valvonix.partners.mfa.presentation;

import com.valvonix.partners.mfa.domain.entity.Fallback;

import kotlin.jvm.functions.Function0;

/**
 * Pairs the MFA actions with one Fallback and forwards both to either the fallback handler or the
 * OTP sent handler.
 */
public final class MfaScreenFallbackFunction0 implements Function0 {
    public final int caseIndex;
    public final MfaScreenActions actions;
    public final Fallback fallback;

    public MfaScreenFallbackFunction0(MfaScreenActions mfaScreenActions, Fallback fallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.actions = mfaScreenActions;
        this.fallback = fallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return MfaScreenUiFactory.addFallback$lambda$4(this.actions, this.fallback);
            // Any index other than 0 goes to addOtpSent.
            default:
                return MfaScreenUiFactory.addOtpSent$lambda$6(this.actions, this.fallback);
        }
    }
}
