/*
 * Turns a lifecycle start/stop effect body into a one-argument Kotlin function. It captures a
 * handler and an enabled flag, and invoke passes them with its argument to BackHandlerKt for index
 * 0 or to PredictiveBackHandlerKt for any other index.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class BackHandlerLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int index;
    public final BackHandlerCompat handler;
    public final boolean enabled;

    public BackHandlerLambda(BackHandlerCompat backHandlerCompat, boolean z, int i) {
        this.index = i;
        this.handler = backHandlerCompat;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument is cast without a check, so anything other than a
                // LifecycleStartStopEffectScope throws ClassCastException.
                return BackHandlerKt.b((ComposeBackHandler) this.handler, this.enabled, (LifecycleStartStopEffectScope) obj);
            default:
                return PredictiveBackHandlerKt.a((ComposePredictiveBackHandler) this.handler, this.enabled, (LifecycleStartStopEffectScope) obj);
        }
    }
}
