/*
 * Zero-argument function that captures a click handler with a PlayPauseButtonState and forwards
 * both to one of two PlayPauseButtonKt$PlayPauseButton helpers when invoked.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.PlayPauseButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e_2 implements Function0 {
    public final int a;
    public final Function1 b;
    public final PlayPauseButtonState c;

    public e_2(Function1 onClick, PlayPauseButtonState playPauseButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = playPauseButtonState;
    }

    @Override
    public final Object invoke() {
        // The helper is fixed by a: 0 chooses $2, and every other value chooses $5.
        switch (this.a) {
            case 0:
                return PlayPauseButtonKt$PlayPauseButton$2.a(this.b, this.c);
            default:
                return PlayPauseButtonKt$PlayPauseButton$5.a(this.b, this.c);
        }
    }
}
