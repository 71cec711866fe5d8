/*
 * Wraps two no-argument callbacks over a ChangeLanguageUiState. Id 0 runs
 * ChangeLanguageScreen$lambda$0$lambda$4$lambda$2 and any other id runs
 * ChangeLanguageScreen$lambda$0$lambda$4$lambda$3, each given the held state, and the helper's
 * result is returned unchanged.
 */
package com.valvonix.partners.change_language.presentation;

import kotlin.jvm.functions.Function0;

public final class ChangeLanguageScreenLambda implements Function0 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final ChangeLanguageUiState state;

    public ChangeLanguageScreenLambda(ChangeLanguageUiState changeLanguageUiState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = changeLanguageUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChangeLanguageScreenKt.ChangeLanguageScreen$lambda$0$lambda$4$lambda$2(this.state);
            default:
                return ChangeLanguageScreenKt.ChangeLanguageScreen$lambda$0$lambda$4$lambda$3(this.state);
        }
    }
}
