/*
 * Three-argument Compose content callback that renders the captured CooperationModelsUiState into
 * either a row scope or a box scope, picked by mode. The expected type of the first argument
 * depends on mode, so a caller must pair the mode with the matching scope.
 */
package com.valvonix.partners.cooperation_models.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CooperationModelsScreenContent implements Function3 {
    public final int mode;
    public final CooperationModelsUiState state;

    public CooperationModelsScreenContent(CooperationModelsUiState cooperationModelsUiState, int mode) {
        this.mode = mode;
        this.state = cooperationModelsUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            // Mode 0 expects a RowScope as obj; any other object here throws ClassCastException
            // before cooperationModelsRowContent runs.
            case 0:
                {
                    RowScope scope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return CooperationModelsScreenKt.cooperationModelsRowContent(this.state, scope, composer, intValue);
                }
            // Every nonzero mode, not only 1, treats obj as a BoxScope and calls
            // cooperationModelsBoxContent.
            default:
                {
                    BoxScope scope = (BoxScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return CooperationModelsScreenKt.cooperationModelsBoxContent(this.state, scope, composer, intValue);
                }
        }
    }
}
