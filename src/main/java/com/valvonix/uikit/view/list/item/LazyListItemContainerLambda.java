/*
 * A composable callback that stores every argument of a rounded-corner item container and replays
 * them on invoke. Kind 0 calls ExperimentalItemContainerWithRoundedCorner2, and any other kind
 * calls ItemContainerWithRoundedCorner. Each call gets the stored values plus the composer and
 * change flags passed to invoke.
 */
package com.valvonix.uikit.view.list.item;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LazyListItemContainerLambda implements Function2 {
    public final int kind;
    public final float cornerRadius;
    public final long backgroundColor;
    public final List items;
    public final int position;
    public final PaddingValues contentPadding;
    public final Function2 content;
    /**
     * changed and changed2 are the flags captured at creation and pass through unchanged. The
     * flags given at invoke time go separately as the last argument.
     */
    public final int changed;
    public final int changed2;

    public LazyListItemContainerLambda(float cornerRadius, long backgroundColor, List items, int position, PaddingValues contentPadding, Function2 content, int changed, int changed2, int kind) {
        this.kind = kind;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.items = items;
        this.position = position;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The second argument is unboxed from Integer, so a null or non-Integer value
                // throws before the composable runs.
                int n = (Integer) changedArg;
                return LazyListItemContainerWithRoundedCorner2Kt.ExperimentalItemContainerWithRoundedCorner2(this.cornerRadius, this.backgroundColor, this.items, this.position, this.contentPadding, this.content, this.changed, this.changed2, composer, n);
            }
        }
        Composer composer = (Composer) composerArg;
        int n = (Integer) changedArg;
        return LazyListItemContainerWithRoundedCornerKt.ItemContainerWithRoundedCorner(this.cornerRadius, this.backgroundColor, this.items, this.position, this.contentPadding, this.content, this.changed, this.changed2, composer, n);
    }
}
