/*
 * Holds one of two BoxScope content bodies for the home screen. Each forwards the BoxScope,
 * Composer and Integer arguments, together with the stored ui state, to a HomeScreenKt helper. The
 * selector is set by whichever constructor was used rather than passed in, so the runtime type of
 * the state field always matches the cast that invoke applies to it.
 */
package com.valvonix.partners.home.presentation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class HomeScreenPullRefreshFunction implements Function3 {
    // 0: pull-to-refresh content, 1: scrollable content.
    public final int selector;
    // PullToRefreshState or ScrollState, depending on the selector.
    public final Object state;
    public final HomeScreenUiState uiState;

    /**
     * The two constructors are told apart by parameter order, because both take the ui state
     * alongside a second state object. This one sets selector 0 and keeps a PullToRefreshState.
     */
    public HomeScreenPullRefreshFunction(HomeScreenUiState homeScreenUiState, PullToRefreshState pullToRefreshState) {
        this.selector = 0;
        this.uiState = homeScreenUiState;
        this.state = pullToRefreshState;
    }

    /**
     * Putting the ScrollState first picks this constructor, which sets selector 1.
     */
    public HomeScreenPullRefreshFunction(ScrollState scrollState, HomeScreenUiState homeScreenUiState) {
        this.selector = 1;
        this.state = scrollState;
        this.uiState = homeScreenUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                return HomeScreenKt.pullToRefreshContent$lambda$26$lambda$25(this.uiState, (PullToRefreshState) this.state, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return HomeScreenKt.scrollableContent$lambda$15$lambda$13((ScrollState) this.state, this.uiState, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
