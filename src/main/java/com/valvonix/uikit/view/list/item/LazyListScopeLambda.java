/*
 * A LazyListScope callback that fills a lazy list from the stored items. Kind 0 uses
 * populateTestList, 1 uses testListBlockContent, and any other value uses menuItemsBlockContent.
 */
package com.valvonix.uikit.view.list.item;

import androidx.compose.foundation.lazy.LazyListScope;

import com.valvonix.partners.common.ui.menuitem.MenuItemsBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyListScopeLambda implements Function1 {
    public final int kind;
    public final List items;

    public LazyListScopeLambda(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The scope is cast on every path, so an argument that is not a LazyListScope throws
     * ClassCastException before any item is added.
     */
    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0: {
                LazyListScope lazyListScope = (LazyListScope) scope;
                return LazyListItemContainerWithRoundedCorner2Kt.populateTestList(this.items, lazyListScope);
            }
            case 1: {
                LazyListScope lazyListScope = (LazyListScope) scope;
                return LazyListItemContainerWithRoundedCornerKt.testListBlockContent(this.items, lazyListScope);
            }
        }
        LazyListScope lazyListScope = (LazyListScope) scope;
        return MenuItemsBlockKt.menuItemsBlockContent(this.items, lazyListScope);
    }
}
