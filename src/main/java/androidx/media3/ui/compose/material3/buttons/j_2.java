/*
 * Zero-argument function that stores a click handler alongside a SeekForwardButtonState and, when
 * invoked, forwards the pair to one of two SeekForwardButtonKt$SeekForwardButton helpers.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.SeekForwardButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class j_2 implements Function0 {
    public final int a;
    public final Function1 b;
    public final SeekForwardButtonState c;

    public j_2(Function1 onClick, SeekForwardButtonState seekForwardButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = seekForwardButtonState;
    }

    @Override
    public final Object invoke() {
        // Only a equal to 0 selects $2; every other value of a selects $5.
        switch (this.a) {
            case 0:
                return SeekForwardButtonKt$SeekForwardButton$2.a(this.b, this.c);
            default:
                return SeekForwardButtonKt$SeekForwardButton$5.a(this.b, this.c);
        }
    }
}
