package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda over an {@link AnimationState}; {@code a} selects the body. */
public final class l implements Function0 {
    public final int a;
    public final AnimationState b;

    public l(int caseIndex, AnimationState state) {
        this.a = caseIndex;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        // Only index 0 is told apart. Every other value, negative ones included, runs the second
        // call.
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.d(this.b);
            default:
                return SuspendAnimationKt.j(this.b);
        }
    }
}
