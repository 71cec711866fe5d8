/*
 * Wraps four static callbacks that need no captured state, two from AnimationSearch and two from
 * ArticleUtil, as a Function1, so the selector alone decides which one runs.
 */
package app.preview.animation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.compose.ui.tooling.data.Group;

import com.valvonix.domain.front_page.util.ArticleUtil;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

// Forwards to one of several stateless callbacks, chosen by selector.
public final class SearchDispatcher implements Function1 {
    public final int selector;

    public SearchDispatcher(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts first: 0 expects a Group, 1 a Modifier.Element, and 2, 3 and every
        // other value a MatchResult. A non-null argument of another type throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return AnimationSearch.g((Group) obj);
            case 1:
                return AnimationSearch.AnimateContentSizeSearch.a((Modifier.Element) obj);
            case 2:
                return ArticleUtil.boldTitleReplacement((MatchResult) obj);
            default:
                return ArticleUtil.emptyMatchReplacement((MatchResult) obj);
        }
    }
}
