/*
 * Compose Function2 that keeps the arguments for one of two repeat button helpers and, when
 * invoked with a Composer and an int, forwards them to RepeatButtonKt. The constructor used fixes
 * a at 0 or 1. The two overloads differ only in the type of their fourth parameter, and each
 * places its lambdas into e, f and j differently.
 */
package androidx.media3.ui.compose.material3.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class g_2 implements Function2 {
    public final int a;
    public final Player b;
    public final Modifier c;
    public final List d;
    public final Function1 e;
    public final Function3 f;
    public final long g;
    // A Function3 when a is 0, otherwise a Function1.
    public final Function j;
    public final int h;
    public final int i;

    /**
     * The fourth parameter goes into f and the seventh into e, so the field order differs from the
     * parameter order. The action Function3 is kept in j.
     */
    public g_2(Player player, Modifier modifier, List repeatModes, Function3 content,
                             Function3 action, long durationMs, Function1 onClick, int layoutFlags,
                             int colorFlags) {
        this.a = 0;
        this.b = player;
        this.c = modifier;
        this.d = repeatModes;
        this.f = content;
        this.j = action;
        this.g = durationMs;
        this.e = onClick;
        this.h = layoutFlags;
        this.i = colorFlags;
    }

    /**
     * Chosen when the fourth argument is a Function1. It stores that argument in e and a Function1
     * action in j, so j's type depends on a.
     */
    public g_2(Player player, Modifier modifier, List repeatModes, Function1 onClick,
                             Function3 content, long durationMs, Function1 action, int layoutFlags,
                             int colorFlags) {
        this.a = 1;
        this.b = player;
        this.c = modifier;
        this.d = repeatModes;
        this.e = onClick;
        this.f = content;
        this.g = durationMs;
        this.j = action;
        this.h = layoutFlags;
        this.i = colorFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 passes f and the Function3 in j before the long, then e. The default passes e and
        // f before the long, then j cast to Function1. Each cast holds only because of how the
        // matching constructor filled j.
        switch (this.a) {
            case 0:
                return RepeatButtonKt.b(this.b, this.c, this.d, this.f, (Function3) this.j, this.g, this.e, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RepeatButtonKt.a(this.b, this.c, this.d, this.e, this.f, this.g, (Function1) this.j, this.h, this.i, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
