/*
 * Wraps three composition effect bodies as one-argument Kotlin functions, each holding two
 * captured objects. invoke casts first and second according to index and passes them, with the
 * effect scope it receives, to BackHandlerKt for indices 0 and 1 or to ReportDrawnKt for any other
 * index.
 */
package androidx.activity.compose;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeEffectFunction1 implements Function1 {
    // Selects which lambda body this instance runs.
    public final int index;
    public final Object first;
    public final Object second;

    public ComposeEffectFunction1(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The two fields change meaning with index. For 0 and 1 they are a dispatcher and a
        // ComposeBackHandler; for any other index they are a FullyDrawnReporter and a Function0,
        // so constructor arguments must follow that pairing. Index 1 also expects a
        // LifecycleStartStopEffectScope argument instead of a DisposableEffectScope.
        switch (this.index) {
            case 0:
                return BackHandlerKt.d((BackHandlerDispatcherCompat) this.first, (ComposeBackHandler) this.second, (DisposableEffectScope) obj);
            case 1:
                return BackHandlerKt.e((BackHandlerDispatcherCompat) this.first, (ComposeBackHandler) this.second, (LifecycleStartStopEffectScope) obj);
            default:
                return ReportDrawnKt.b((FullyDrawnReporter) this.first, (Function0) this.second, (DisposableEffectScope) obj);
        }
    }
}
