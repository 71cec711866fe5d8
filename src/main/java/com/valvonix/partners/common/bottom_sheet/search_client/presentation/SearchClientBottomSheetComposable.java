/*
 * Wraps a bottom-sheet content lambda as a Compose Function2 that takes a Composer and an int. It
 * picks one of two SearchClientBottomSheetKt renderers by the mode fixed at construction, then
 * passes them the captured state and focus manager along with the caller's arguments.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function2;

public final class SearchClientBottomSheetComposable implements Function2 {
    public final int mode;
    public final SearchClientUiState state;
    public final FocusManager focusManager;

    public SearchClientBottomSheetComposable(SearchClientUiState searchClientUiState, FocusManager focusManager, int i) {
        this.mode = i;
        this.state = searchClientUiState;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; null or another type throws on the cast or
        // unboxing.
        int intValue = ((Integer) obj2).intValue();
        // Mode 0 renders searchContent; any other value, such as 1, falls to emailFieldContent.
        switch (currentMode) {
            case 0:
                return SearchClientBottomSheetKt.searchContent(this.state, this.focusManager, composer, intValue);
            default:
                return SearchClientBottomSheetKt.emailFieldContent(this.state, this.focusManager, composer, intValue);
        }
    }
}
