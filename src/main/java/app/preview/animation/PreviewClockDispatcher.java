/*
 * Binds a Transition and a PreviewAnimationClock into a one-argument function. Each invoke passes
 * both of them, plus its argument, to a static clock callback picked by the selector.
 */
package app.preview.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;

import kotlin.jvm.functions.Function1;

// Forwards to one of the PreviewAnimationClock callbacks, chosen by selector.
public final class PreviewClockDispatcher implements Function1 {
    public final PreviewAnimationClock clock;
    public final Transition transition;
    public final int selector;

    public PreviewClockDispatcher(Transition transition, PreviewAnimationClock previewAnimationClock, int selector) {
        this.selector = selector;
        this.transition = transition;
        this.clock = previewAnimationClock;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only selector 0 reaches a; any other value, negatives included, reaches f. The argument
        // is forwarded uncast and the callback's result is returned unchanged.
        switch (this.selector) {
            case 0:
                return PreviewAnimationClock.a(this.transition, this.clock, obj);
            default:
                return PreviewAnimationClock.f(this.transition, this.clock, obj);
        }
    }
}
