/*
 * Adapts static AnimationSearch callbacks to Function1, so each one can be passed around as a
 * one-argument function bound to a single search instance. The selector fixed at construction
 * picks the callback on every invoke. The argument is cast to the type that callback expects, and
 * its result is returned as is.
 */
package app.preview.animation;

import androidx.compose.animation.core.DecayAnimation;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.tooling.animation.AnimationSearch;

import kotlin.jvm.functions.Function1;

// Forwards to one of the AnimationSearch callbacks, chosen by selector.
public final class AnimationSearchDispatcher implements Function1 {
    public final AnimationSearch search;
    public final int selector;

    public AnimationSearchDispatcher(AnimationSearch animationSearch, int selector) {
        this.selector = selector;
        this.search = animationSearch;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 passes the argument uncast, and 1 to 6 cast it to the types shown. Any value
        // outside 0 to 6 goes to b. A non-null argument of the wrong type fails with
        // ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return AnimationSearch.a(this.search, obj);
            case 1:
                return AnimationSearch.e(this.search, (TargetBasedAnimation) obj);
            case 2:
                return AnimationSearch.f(this.search, (DecayAnimation) obj);
            case 3:
                return AnimationSearch.c(this.search, (Transition) obj);
            case 4:
                return AnimationSearch.h(this.search, (Transition) obj);
            case 5:
                return AnimationSearch.d(this.search, (Transition) obj);
            case 6:
                return AnimationSearch.i(this.search, (AnimationSearch.AnimateXAsStateSearchInfo) obj);
            default:
                return AnimationSearch.b(this.search, (AnimationSearch.InfiniteTransitionSearchInfo) obj);
        }
    }
}
