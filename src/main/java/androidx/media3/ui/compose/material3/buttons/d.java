/*
 * Zero-argument function that holds a click handler and a NextButtonState and, when called, passes
 * both to one of two NextButtonKt$NextButton helpers.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.NextButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d implements Function0 {
    public final int a;
    public final Function1 b;
    public final NextButtonState c;

    public d(Function1 onClick, NextButtonState nextButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = nextButtonState;
    }

    @Override
    public final Object invoke() {
        // a of 0 calls the $4 helper; any other value calls $8.
        switch (this.a) {
            case 0:
                return NextButtonKt$NextButton$4.a(this.b, this.c);
            default:
                return NextButtonKt$NextButton$8.a(this.b, this.c);
        }
    }
}
