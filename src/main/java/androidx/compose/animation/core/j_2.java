/*
 * Forwards a Long, together with the captured SeekableTransitionState, to one of two static
 * helpers on that class chosen by the case number, and returns the helper's result. Case 0 picks
 * c, and any other number picks b.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

/** Shared lambda taking a {@link Long}; {@code a} selects which seekable-state body runs. */
public final class j_2 implements Function1 {
    public final int a;
    public final SeekableTransitionState b;

    public j_2(SeekableTransitionState state, int caseIndex) {
        this.a = caseIndex;
        this.b = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.a;
        Long l = (Long) arg;
        SeekableTransitionState seekableTransitionState = this.b;
        // Unboxing here throws NullPointerException if the argument was null.
        long longValue = l.longValue();
        switch (caseIndex) {
            case 0:
                return SeekableTransitionState.c(seekableTransitionState, longValue);
            default:
                return SeekableTransitionState.b(seekableTransitionState, longValue);
        }
    }
}
