/*
 * Packages a back-handler composable call as a two-argument Kotlin function that takes a Composer
 * and an Integer. The captured enabled flag, onBack callback and two int flag words are forwarded
 * unchanged. Index 0 chooses BackHandlerKt.c, 1 chooses the material3 internal helper, and any
 * other value chooses the compose.ui backhandler helper.
 */
package androidx.activity.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunction2 implements Function2 {
    // Selects which composable is restarted by this instance.
    public final int index;
    public final Function0 onBack;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;

    public ComposeFunction2(boolean z, Function0 function0, int i, int i2, int i3) {
        this.index = i3;
        this.enabled = z;
        this.onBack = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The second argument is unboxed with intValue, so it must be a non-null Integer;
                // null throws NullPointerException and any other type throws ClassCastException.
                return BackHandlerKt.c(this.enabled, this.onBack, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BackHandler_androidKt.b(this.enabled, this.onBack, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.ui.backhandler.BackHandler_androidKt.b(this.enabled, this.onBack, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
