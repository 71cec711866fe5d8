/*
 * Zero-argument function that captures a click handler and a SeekBackButtonState, and hands both
 * to one of two SeekBackButtonKt$SeekBackButton helpers each time it is invoked.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.SeekBackButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class i implements Function0 {
    public final int a;
    public final Function1 b;
    public final SeekBackButtonState c;

    public i(Function1 onClick, SeekBackButtonState seekBackButtonState, int kind) {
        this.a = kind;
        this.b = onClick;
        this.c = seekBackButtonState;
    }

    @Override
    public final Object invoke() {
        // kind 0 routes to the $2 helper; any other kind routes to $5.
        switch (this.a) {
            case 0:
                return SeekBackButtonKt$SeekBackButton$2.a(this.b, this.c);
            default:
                return SeekBackButtonKt$SeekBackButton$5.a(this.b, this.c);
        }
    }
}
