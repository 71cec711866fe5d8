/*
 * Serves as a one-argument callback for two start-screen hooks: a disposable status-bar effect
 * bound to a Window, and a size listener that stores into a MutableIntState. The argument must
 * match the branch: a DisposableEffectScope for variant 0 and an IntSize otherwise.
 */
package com.valvonix.partners.start_screen.presentation;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class StartScreenWindowEffect implements Function1 {
    // Selects which handler the argument is passed to.
    public final int variant;
    /**
     * Holds a Window for variant 0 and a MutableIntState for any other value.
     */
    public final Object target;

    public StartScreenWindowEffect(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Any value other than 0 takes the width-storing branch.
        switch (this.variant) {
            case 0: // statusBarEffect(Window)
                return StartScreenKt.statusBarEffect((Window) this.target, (DisposableEffectScope) arg);
            default: // storeWidthState(MutableIntState)
                return StartScreenKt.storeWidthState((MutableIntState) this.target, (IntSize) arg);
        }
    }
}
