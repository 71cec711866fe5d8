/*
 * A composable callback that holds a list and an index and dispatches on kind: 0 goes to
 * TestListBlock$lambda$4, 1 goes to TestListBlock, and any other value goes to
 * menuItemsBlockRecompose. Each target receives index, items, the composer and the unboxed change
 * flags.
 */
package com.valvonix.uikit.view.list.item;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.ui.menuitem.MenuItemsBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LazyListItemContentLambda implements Function2 {
    public final int kind;
    public final List items;
    public final int index;

    /**
     * Arguments arrive in the order items, index, kind, but every target takes index before items.
     */
    public LazyListItemContentLambda(List items, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int n = (Integer) changedArg;
                // Unboxing changedArg throws on null before the target runs.
                return LazyListItemContainerWithRoundedCorner2Kt.TestListBlock$lambda$4(this.index, this.items, composer, n);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int n = (Integer) changedArg;
                return LazyListItemContainerWithRoundedCornerKt.TestListBlock(this.index, this.items, composer, n);
            }
        }
        Composer composer = (Composer) composerArg;
        int n = (Integer) changedArg;
        return MenuItemsBlockKt.menuItemsBlockRecompose(this.index, this.items, composer, n);
    }
}
