/*
 * Adapts a Compose (Composer, Integer) callback to one of two SelectLanguageScreenKt functions,
 * picked by mode. Each call passes the captured state and changed value along with the incoming
 * composer and Integer.
 */
package com.valvonix.partners.common.select_language.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectLanguageScreenComposable implements Function2 {
    /**
     * Mode 0 selects recomposeSelectLanguageScreen. Any other value, including negatives, selects
     * recomposeSelectLanguageContent.
     */
    public final int mode;
    public final SelectLanguageScreenUiState state;
    public final int changed;

    public SelectLanguageScreenComposable(SelectLanguageScreenUiState selectLanguageScreenUiState, int changed, int mode) {
        this.mode = mode;
        this.state = selectLanguageScreenUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        // Unboxing a null obj2 throws NullPointerException before either function runs.
        int intValue = (Integer) obj2;
        switch (mode) {
            case 0:
                return SelectLanguageScreenKt.recomposeSelectLanguageScreen(this.state, this.changed, composer, intValue);
            default:
                return SelectLanguageScreenKt.recomposeSelectLanguageContent(this.state, this.changed, composer, intValue);
        }
    }
}
