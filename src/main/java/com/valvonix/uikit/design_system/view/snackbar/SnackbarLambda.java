package com.valvonix.uikit.design_system.view.snackbar;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind selects the target. 0 calls SnackbarInner, and every other value falls through to
 * Snackbar with the same state and bits.
 */
public final class SnackbarLambda implements Function2 {
    public final int kind;
    public final SnackbarUiState state;
    public final int bits;

    public SnackbarLambda(SnackbarUiState state, int bits, int kind) {
        this.kind = kind;
        this.state = state;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                SnackbarKtKt.SnackbarInner(this.state, (Composer) composer, this.bits | 1);
                return Unit.INSTANCE;
            }
        }
        SnackbarKtKt.Snackbar(this.state, (Composer) composer, this.bits | 1);
        return Unit.INSTANCE;
    }
}
