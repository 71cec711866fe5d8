/*
 * Holds a target and a selector; invoke() casts the target for one of two static calls and returns
 * its result.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Shared no-argument lambda; the first field selects which captured body runs.
public final class g_2 implements Function0 {
    public final int a;
    public final Object b;

    public g_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return InfiniteTransition$run$1$1.b((CoroutineScope) this.b);
            default:
                // Every selector other than 0 reaches here, negative ones included.
                return SeekableTransitionState.a((SeekableTransitionState) this.b);
        }
    }
}
