package com.valvonix.partners.services;

import com.valvonix.partners.domain.model.UserSession;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback for the session flow's distinctUntilChanged. Both arguments must be
 * UserSession, or the casts throw ClassCastException.
 */
public final class FeatureMonitorSessionComparator implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        return FeatureMonitorService.Companion.isSameAuthState((UserSession) first, (UserSession) second);
    }
}
