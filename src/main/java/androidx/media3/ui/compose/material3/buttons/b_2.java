/*
 * Same pattern as the sibling Function2 in this package, but the stored slots hold a Function1, a
 * Function3, a long and another Function1, in that order, and the call goes to one of five button
 * helpers. invoke unboxes the flags Integer and passes it after the Composer, behind the stored
 * arguments in constructor order.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class b_2 implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int a;
    public final Player b;
    public final Modifier c;
    public final Function1 d;
    public final Function3 e;
    public final long f;
    public final Function1 g;
    public final int h;
    public final int i;

    /**
     * The argument types are in a different order from the other adapter, so the two are not
     * interchangeable. kind is stored in a and picks the helper later.
     */
    public b_2(Player player, Modifier modifier,
            Function1 onClick, Function3 content, long timeSinceLast,
            Function1 onSecondaryClick, int layoutFlags, int colorFlags, int kind) {
        this.a = kind;
        this.b = player;
        this.c = modifier;
        this.d = onClick;
        this.e = content;
        this.f = timeSinceLast;
        this.g = onSecondaryClick;
        this.h = layoutFlags;
        this.i = colorFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // 0 selects MuteButtonKt.b, 1 PlayPauseButtonKt.b, 2 SeekBackButtonKt.a and 3
        // SeekForwardButtonKt.a. Any other value, for example 7, reaches ShuffleButtonKt.a. These
        // helpers sit beside the other adapter's targets in each button class, under different
        // method names.
        switch (this.a) {
            case 0:
                return MuteButtonKt.b(this.b, this.c, this.d, this.e,
                        this.f, this.g, this.h, this.i,
                        (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return PlayPauseButtonKt.b(this.b, this.c, this.d, this.e,
                        this.f, this.g, this.h, this.i,
                        (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return SeekBackButtonKt.a(this.b, this.c, this.d, this.e,
                        this.f, this.g, this.h, this.i,
                        (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return SeekForwardButtonKt.a(this.b, this.c, this.d, this.e,
                        this.f, this.g, this.h, this.i,
                        (Composer) composer, ((Integer) flags).intValue());
            default:
                return ShuffleButtonKt.a(this.b, this.c, this.d, this.e,
                        this.f, this.g, this.h, this.i,
                        (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
