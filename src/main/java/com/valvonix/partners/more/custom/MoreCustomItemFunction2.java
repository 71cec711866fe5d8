/*
 * Holds a number, a text and a changed value for one of three composable item functions, and on
 * invoke forwards them together with the Composer and flags supplied by the caller. The second
 * argument is unboxed from Integer, so it must be a non-null Integer, and the first must be a
 * Composer.
 */
package com.valvonix.partners.more.custom;

import androidx.compose.runtime.Composer;

import com.valvonix.uikit.view.list.item.LazyListItemContainerWithRoundedCorner2Kt;
import com.valvonix.uikit.view.list.item.LazyListItemContainerWithRoundedCornerKt;

import kotlin.jvm.functions.Function2;

public final class MoreCustomItemFunction2 implements Function2 {
    public final int caseIndex;
    public final int number;
    public final String text;
    public final int changed;

    /**
     * Parameters arrive in the order number, changed, caseIndex, text, which differs from the
     * field order, so the two int arguments are easy to swap by mistake.
     */
    public MoreCustomItemFunction2(int number, int changed, int caseIndex, String text) {
        this.caseIndex = caseIndex;
        this.number = number;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.caseIndex) {
            case 0:
                return MoreCustomScreenKt.MoreCustomItem$lambda$23(this.number, this.text, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return LazyListItemContainerWithRoundedCorner2Kt.updateTestItem(this.number, this.text, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return LazyListItemContainerWithRoundedCornerKt.TestItem$lambda$1(this.number, this.text, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * This shortcut fixes caseIndex to 0, so every instance built with it calls
     * MoreCustomItem$lambda$23. Here text comes first.
     */
    public MoreCustomItemFunction2(String text, int number, int changed) {
        this.caseIndex = 0;
        this.text = text;
        this.number = number;
        this.changed = changed;
    }
}
