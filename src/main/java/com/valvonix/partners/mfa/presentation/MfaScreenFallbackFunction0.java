package com.valvonix.partners.mfa.presentation;

import com.valvonix.partners.mfa.domain.entity.Fallback;

import kotlin.jvm.functions.Function0;

/**
 * Pairs the MFA actions with one Fallback. Each case is the click of one fallback button, and both
 * open the fallback's URL through executeMfaUrl.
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
                return this.actions.getExecuteMfaUrl().invoke(this.fallback.getUrl());
            // Any index other than 0 runs the other button's click.
            default:
                return this.actions.getExecuteMfaUrl().invoke(this.fallback.getUrl());
        }
    }
}
