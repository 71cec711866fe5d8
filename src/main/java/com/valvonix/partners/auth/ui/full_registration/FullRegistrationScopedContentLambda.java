package com.valvonix.partners.auth.ui.full_registration;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * The scope type this lambda receives depends on lambdaId. Id 0 needs a BoxScope, and every other
 * id needs a RowScope.
 */
public final class FullRegistrationScopedContentLambda implements Function3 {
    public final int lambdaId;
    public final FullRegistrationScreenUiState state;

    public FullRegistrationScopedContentLambda(FullRegistrationScreenUiState fullRegistrationScreenUiState, int id) {
        this.lambdaId = id;
        this.state = fullRegistrationScreenUiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.lambdaId) {
            case 0:
                return FullRegistrationScreenKt.invokeScreenContent(this.state, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return FullRegistrationScreenKt.invokeLogoutAction(this.state, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
