package com.valvonix.partners.auth.ui.full_registration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.valvonix.partners.R;
import com.valvonix.uikit.design_system.view.nav_bar.NavBarActionTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The scope type this lambda receives depends on lambdaId. Id 0 is the screen content, given a
 * BoxScope, and every other id is the nav bar action, given a RowScope.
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
                FullRegistrationScreenKt.FullRegistrationScreenContent(this.state, (Composer) composer, 0);
                return Unit.INSTANCE;
            // The logout action, with enabled left at its default (bit 1 of the default mask).
            default:
                NavBarActionTextKt.NavBarActionText(StringResources_androidKt.stringResource(R.string.logout, (Composer) composer, 0), false, this.state.getOnLogout(), (Composer) composer, 0, 2);
                return Unit.INSTANCE;
        }
    }
}
