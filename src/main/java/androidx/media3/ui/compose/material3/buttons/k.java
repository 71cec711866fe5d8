/*
 * Zero-argument function holding a click handler and a ShuffleButtonState; on each invoke, it
 * passes both to one of two ShuffleButtonKt$ShuffleButton helpers.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.ShuffleButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class k implements Function0 {
    public final int a;
    public final Function1 b;
    public final ShuffleButtonState c;

    public k(Function1 onClick, ShuffleButtonState shuffleButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = shuffleButtonState;
    }

    @Override
    public final Object invoke() {
        // 0 picks the $2 helper; any other stored index picks $5.
        switch (this.a) {
            case 0:
                return ShuffleButtonKt$ShuffleButton$2.a(this.b, this.c);
            default:
                return ShuffleButtonKt$ShuffleButton$5.a(this.b, this.c);
        }
    }
}
