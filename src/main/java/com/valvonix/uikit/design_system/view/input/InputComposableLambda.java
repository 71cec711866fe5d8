/*
 * Holds an InputUiState and a changed value so that either of two input composables can be called
 * again later with a Composer and integer flags.
 */
package com.valvonix.uikit.design_system.view.input;

import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.input.state.InputUiState;

import kotlin.jvm.functions.Function2;

// Restarts one of the input composables; kind selects which one.
public final class InputComposableLambda implements Function2 {
    public final int kind;
    public final InputUiState state;
    public final int changed;

    public InputComposableLambda(InputUiState inputUiState, int changed, int kind) {
        this.kind = kind;
        this.state = inputUiState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // kind 0 goes to recomposeInputField and every other value, negatives included, to
        // recomposeInput; both branches cast the arguments, so they need a Composer and a boxed
        // Integer.
        switch (this.kind) {
            case 0:
                return InputKt.recomposeInputField(this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return InputKt.recomposeInput(this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
