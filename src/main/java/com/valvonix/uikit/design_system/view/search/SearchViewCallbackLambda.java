/*
 * Adapts one Function1 to three search view callbacks for focus change, text change and keyboard
 * done. Each callback receives the caller's onSearchTextChanged plus a captured object. The kind
 * set at construction picks the handler and fixes which types captured and the argument must have.
 */
package com.valvonix.uikit.design_system.view.search;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

// captured is a MutableState for kinds 0 and 1 and a FocusManager otherwise.
public final class SearchViewCallbackLambda implements Function1 {
    public final int kind;
    public final Function1 onSearchTextChanged;
    public final Object captured;

    /**
     * Argument order is callback, kind, captured; a captured object of the wrong type for kind
     * fails only when invoke casts it.
     */
    public SearchViewCallbackLambda(Function1 function1, int kind, Object captured) {
        this.kind = kind;
        this.onSearchTextChanged = function1;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SearchViewKt$SearchView$1$1.onFocusChanged(this.onSearchTextChanged, (MutableState) this.captured, (FocusState) value);
            case 1:
                return SearchViewKt$SearchView$1$1.onTextChanged(this.onSearchTextChanged, (MutableState) this.captured, (String) value);
            default:
                // The argument is a KeyboardActionScope here, unlike the FocusState and String
                // taken by the earlier cases.
                return SearchViewKt$SearchView$1$1.onKeyboardDone(this.onSearchTextChanged, (FocusManager) this.captured, (KeyboardActionScope) value);
        }
    }
}
