/*
 * Passes a DisposableEffectScope, together with the captured Transition, to TransitionKt.i for
 * case 0 and to TransitionKt.f for any other case number, and returns that result.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/** Shared disposable-effect lambda over a {@link Transition}; {@code a} selects the body. */
public final class t implements Function1 {
    public final int a;
    public final Transition b;

    public t(Transition transition, int caseIndex) {
        this.a = caseIndex;
        this.b = transition;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any number other than 0 takes the default branch, so negative or large values behave
        // like 1.
        switch (this.a) {
            case 0:
                return TransitionKt.i(this.b, (DisposableEffectScope) arg);
            default:
                return TransitionKt.f(this.b, (DisposableEffectScope) arg);
        }
    }
}
