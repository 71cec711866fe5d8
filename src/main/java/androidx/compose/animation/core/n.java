/*
 * Holds one captured function and, depending on the case number, passes it with the argument to
 * one of two SuspendAnimationKt helpers.
 */
package androidx.compose.animation.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared one-argument lambda wrapping a captured function; {@code a} selects the body. */
public final class n implements Function1 {
    public final int a;
    public final Function b;

    public n(Function function, int caseIndex) {
        this.a = caseIndex;
        this.b = function;
    }

    @Override
    public final Object invoke(Object arg) {
        Function function = this.b;
        // Case 0 needs a Function2 and an AnimationScope, while any other number needs a Function1
        // and a Long. A mismatch throws ClassCastException here.
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.h((Function2) function, (AnimationScope) arg);
            default:
                return SuspendAnimationKt.e((Function1) function, (Long) arg);
        }
    }
}
