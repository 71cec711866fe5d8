/*
 * Pairs one captured value with a selector to form a Function1. Its invoke passes the captured
 * value and the call's argument to one of two static functions.
 */
package app.preview.animation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.valvonix.partners.more.custom.MoreCustomScreenKt;

import kotlin.jvm.functions.Function1;

// Forwards to a callback that takes the captured value, chosen by selector.
public final class SearchInfoDispatcher implements Function1 {
    /**
     * Its runtime type must match the selector: an AnimateContentSizeSearch for 0, a String for
     * any other value. A non-null value of another type makes invoke throw ClassCastException.
     */
    public final Object captured;
    public final int selector;

    public SearchInfoDispatcher(Object obj, int selector) {
        this.selector = selector;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AnimationSearch.AnimateContentSizeSearch.b((AnimationSearch.AnimateContentSizeSearch) this.captured, (Modifier.Element) obj);
            default:
                return MoreCustomScreenKt.createScreenViewModel((String) this.captured, (CreationExtras) obj);
        }
    }
}
