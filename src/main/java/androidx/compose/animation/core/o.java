package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda over a {@link Transition}; {@code a} selects the body. */
public final class o implements Function0 {
    public final int a;
    public final Transition b;

    public o(Transition transition, int caseIndex) {
        this.a = caseIndex;
        this.b = transition;
    }

    @Override
    public final Object invoke() {
        // Only index 0 is told apart. Any other value runs the second call on the same captured
        // transition.
        switch (this.a) {
            case 0:
                return Transition.c(this.b);
            default:
                return Transition.d(this.b);
        }
    }
}
