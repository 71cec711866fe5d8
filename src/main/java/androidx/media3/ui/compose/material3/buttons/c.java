/*
 * Zero-argument function that binds a click handler and a MuteButtonState; when invoked, it hands
 * both to one of two MuteButtonKt$MuteButton helpers picked by i.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.MuteButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class c implements Function0 {
    public final int a;
    public final Function1 b;
    public final MuteButtonState c;

    public c(Function1 onClick, MuteButtonState muteButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = muteButtonState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the $2 helper; every other value selects $5.
        switch (this.a) {
            case 0:
                return MuteButtonKt$MuteButton$2.a(this.b, this.c);
            default:
                return MuteButtonKt$MuteButton$5.a(this.b, this.c);
        }
    }
}
