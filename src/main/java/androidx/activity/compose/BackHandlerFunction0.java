/*
 * Packages one of two back-handler calls as a no-argument Kotlin function. The constructor
 * captures a handler, an enabled flag and a callback, and invoke forwards all three to a static
 * method picked by index: 0 goes to BackHandlerKt and every other value to
 * PredictiveBackHandlerKt.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerFunction0 implements Function0 {
    // Selects which lambda body this instance runs.
    public final int index;
    public final BackHandlerCompat handler;
    public final boolean enabled;
    public final Function callback;

    public BackHandlerFunction0(BackHandlerCompat backHandlerCompat, boolean z, Function function, int i) {
        this.index = i;
        this.handler = backHandlerCompat;
        this.enabled = z;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The casts happen here rather than in the constructor, so a mismatched handler or
                // callback only fails, with ClassCastException, when invoke runs.
                return BackHandlerKt.a((ComposeBackHandler) this.handler, this.enabled, (Function0) this.callback);
            default:
                return PredictiveBackHandlerKt.c((ComposePredictiveBackHandler) this.handler, this.enabled, (Function2) this.callback);
        }
    }
}
