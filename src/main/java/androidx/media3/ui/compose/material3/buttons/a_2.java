/*
 * Stores one full set of button arguments and exposes them as a Compose Function2 that takes a
 * Composer and an int. When invoked, it passes the stored values back in constructor order,
 * followed by the Composer and the unboxed int, to one of nine button composable helpers chosen by
 * a. No field changes after construction, so every invocation forwards the same player, modifier,
 * content lambdas, long, click handler and flag ints.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class a_2 implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int a;
    public final Player b;
    public final Modifier c;
    public final Function3 d;
    public final Function3 e;
    public final long f;
    public final Function1 g;
    public final int h;
    public final int i;

    /**
     * kind comes last in the parameter list but is stored in a. Every other argument is kept as
     * given, with no null or range checks.
     */
    public a_2(Player player, Modifier modifier,
            Function3 leadingContent, Function3 trailingContent, long durationMs, Function1 onClick, int layoutFlags,
            int colorFlags, int kind) {
        this.a = kind;
        this.b = player;
        this.c = modifier;
        this.d = leadingContent;
        this.e = trailingContent;
        this.f = durationMs;
        this.g = onClick;
        this.h = layoutFlags;
        this.i = colorFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 and 2 both call NextButtonKt, and cases 4 and 5 both call PreviousButtonKt,
        // under different method names. Any a outside 0 to 7 reaches ShuffleButtonKt.b. obj must
        // be a Composer and obj2 an Integer, or the casts fail; a null obj2 throws a
        // NullPointerException when it is unboxed.
        switch (this.a) {
            case 0:
                return MuteButtonKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NextButtonKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return NextButtonKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return PlayPauseButtonKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return PreviousButtonKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PreviousButtonKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SeekBackButtonKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SeekForwardButtonKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShuffleButtonKt.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
