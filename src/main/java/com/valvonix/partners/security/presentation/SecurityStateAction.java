/*
 * Binds a SecurityUiState to one of three SecurityScreenKt handlers as a no-argument action: 0 is
 * the screen back press, 1 the back press, and any other value logout.
 */
package com.valvonix.partners.security.presentation;

import kotlin.jvm.functions.Function0;

public final class SecurityStateAction implements Function0 {
    // Selects which action is run.
    public final int variant;
    public final SecurityUiState state;

    public SecurityStateAction(SecurityUiState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because only 0 and 1 are matched exactly, negative or larger values all fall through to
        // logout.
        switch (this.variant) {
            case 0:
                return SecurityScreenKt.onScreenBackPressed(this.state);
            case 1:
                return SecurityScreenKt.onBackPressed(this.state);
            default:
                return SecurityScreenKt.onLogoutPressed(this.state);
        }
    }
}
