/*
 * Zero-argument function binding a click handler and a RepeatButtonState; when invoked, it passes
 * both to one of two RepeatButtonKt$RepeatButton helpers.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.media3.ui.compose.state.RepeatButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class h implements Function0 {
    public final int a;
    public final Function1 b;
    public final RepeatButtonState c;

    public h(Function1 onClick, RepeatButtonState repeatButtonState, int i) {
        this.a = i;
        this.b = onClick;
        this.c = repeatButtonState;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the $2 helper; every other index, including negative ones, selects $5.
        switch (this.a) {
            case 0:
                return RepeatButtonKt$RepeatButton$2.a(this.b, this.c);
            default:
                return RepeatButtonKt$RepeatButton$5.a(this.b, this.c);
        }
    }
}
