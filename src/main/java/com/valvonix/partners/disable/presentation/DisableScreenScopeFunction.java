package com.valvonix.partners.disable.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.valvonix.partners.R;
import com.valvonix.uikit.design_system.view.nav_bar.NavBarActionTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Both bodies take the same three arguments in the same order. Only the scope type differs:
 * BoxScope for 0, the screen content, and RowScope otherwise, the nav bar's logout action.
 */
public final class DisableScreenScopeFunction implements Function3 {
    // Selects which lambda body this instance runs.
    public final int selector;
    public final DisableScreenUiState uiState;

    public DisableScreenScopeFunction(DisableScreenUiState disableScreenUiState, int i) {
        this.selector = i;
        this.uiState = disableScreenUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                DisableScreenKt.DisableScreen(this.uiState, (Composer) obj2, 0);
                return Unit.INSTANCE;
            // Any selector other than 0 runs this body; enabled keeps its default (bit 1 of the
            // default mask).
            default:
                NavBarActionTextKt.NavBarActionText(StringResources_androidKt.stringResource(R.string.logout, (Composer) obj2, 0), false, this.uiState.getOnClickLogOut(), (Composer) obj2, 0, 2);
                return Unit.INSTANCE;
        }
    }
}
