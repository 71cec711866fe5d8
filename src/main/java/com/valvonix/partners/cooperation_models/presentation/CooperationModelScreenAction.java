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
        // Mode 0 and every other value both run onClickStartPartner on the captured state, as the
        // card's row and its arrow button do, so no mode value throws here.
        switch (this.mode) {
            case 0:
                return this.state.getOnClickStartPartner().invoke();
            default:
                return this.state.getOnClickStartPartner().invoke();
        }
    }
}
