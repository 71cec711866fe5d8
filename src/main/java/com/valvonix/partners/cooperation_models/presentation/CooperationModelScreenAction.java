package com.valvonix.partners.cooperation_models.presentation;

import com.valvonix.partners.cooperation_models.presentation.ui.CooperationModelUiState;

import kotlin.jvm.functions.Function0;

public final class CooperationModelScreenAction implements Function0 {
    public final int mode;
    public final CooperationModelUiState state;

    public CooperationModelScreenAction(CooperationModelUiState cooperationModelUiState, int mode) {
        this.mode = mode;
        this.state = cooperationModelUiState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 runs the primary action on the captured state. Every other value runs the
        // alternate action, so no mode value throws here.
        switch (this.mode) {
            case 0:
                return CooperationModelsScreenKt.cooperationModelAction(this.state);
            default:
                return CooperationModelsScreenKt.cooperationModelAlternateAction(this.state);
        }
    }
}
