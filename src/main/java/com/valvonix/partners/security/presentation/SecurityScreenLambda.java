/*
 * Routes a one-argument callback either to a security item's click handler or to the function that
 * fills a lazy list from the screen state.
 */
package com.valvonix.partners.security.presentation;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class SecurityScreenLambda implements Function1 {
    // Selects which handler runs.
    public final int variant;
    /**
     * Must be a SecurityItemUiState for variant 0 and a SecurityUiState for any other value.
     */
    public final Object target;

    public SecurityScreenLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                // The argument is ignored, and the item's onClick is invoked with no arguments and
                // its result returned.
                return ((SecurityItemUiState) this.target).getOnClick().invoke();
            default:
                // The argument must be a LazyListScope, or the cast throws ClassCastException.
                return SecurityScreenKt.populateSecurityList((SecurityUiState) this.target, (LazyListScope) arg);
        }
    }
}
