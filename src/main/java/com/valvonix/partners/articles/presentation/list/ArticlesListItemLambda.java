/*
 * Implements Compose item and page content lambdas for three screens behind one Function4: article
 * list items, registration pager pages and notification sticky headers. The two captured values
 * are untyped, and their real types, along with the type of the scope argument, depend on the id.
 * Each call unboxes the index and changed Integers, then forwards everything to the matching
 * static composable.
 */
package com.valvonix.partners.articles.presentation.list;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.valvonix.partners.auth.ui.registration.PartnerRegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationPartnerScreenUiState;
import com.valvonix.partners.notifications.presentation.NotificationItem;
import com.valvonix.partners.notifications.presentation.NotificationsMainScreenUiState;
import com.valvonix.partners.notifications.presentation.NotificationsScreenKt;

import kotlin.jvm.functions.Function4;

public final class ArticlesListItemLambda implements Function4 {
    public final int lambdaId;
    /**
     * Meaning depends on the id: for 0, the paged items; for 1, the padding values; for any other
     * id, the notifications screen state.
     */
    public final Object first;
    /**
     * Meaning depends on the id: for 0, the articles screen state; for 1, the registration state;
     * for any other id, the notification item.
     */
    public final Object second;

    /**
     * Unlike the sibling lambdas, this constructor takes the id first. Types are not checked until
     * invoke, so a mismatch between the id and the captured values surfaces only then, as
     * ClassCastException.
     */
    public ArticlesListItemLambda(int id, Object first, Object second) {
        this.lambdaId = id;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (this.lambdaId) {
            case 0:
                return ArticlesScreenKt.newsItemContent((LazyPagingItems) this.first, (ArticlesScreenUiState) this.second, (LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PartnerRegistrationScreenKt.renderPagerPage((PaddingValues) this.first, (RegistrationPartnerScreenUiState) this.second, (PagerScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            default:
                return NotificationsScreenKt.stickyNotificationHeader((NotificationsMainScreenUiState) this.first, (NotificationItem) this.second, (LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
