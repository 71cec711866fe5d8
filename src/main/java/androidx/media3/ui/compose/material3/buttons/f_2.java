/*
 * Zero-argument function that pairs a click handler with a PreviousButtonState and, on invoke,
 * passes the pair to one of two PreviousButtonKt$PreviousButton helpers.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.PreviousButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class f_2 implements Function0 {
    public final int a;
    public final Function1 b;
    public final PreviousButtonState c;

    public f_2(Function1 onClick, PreviousButtonState previousButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = previousButtonState;
    }

    @Override
    public final Object invoke() {
        // Only a equal to 0 picks the $4 helper; all other values fall to $8.
        switch (this.a) {
            case 0:
                return PreviousButtonKt$PreviousButton$4.a(this.b, this.c);
            default:
                return PreviousButtonKt$PreviousButton$8.a(this.b, this.c);
        }
    }
}
