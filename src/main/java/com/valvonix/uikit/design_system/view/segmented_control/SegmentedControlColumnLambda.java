/*
 * Packages the arguments for one of two segmented control blocks so they can be run again later
 * with a Composer and flags. Both branches receive the same column scope, ui state, pager state
 * and changed value, so the two blocks work from the one PagerState the caller passed in. Only
 * kind decides which block runs.
 */
package com.valvonix.uikit.design_system.view.segmented_control;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.segmented_control.state.SegmentedControlUiState;
import com.google.accompanist.pager.PagerState;

import kotlin.jvm.functions.Function2;

// Restarts the header (kind 0) or pager block of the segmented control.
public final class SegmentedControlColumnLambda implements Function2 {
    public final int kind;
    public final ColumnScope columnScope;
    public final SegmentedControlUiState state;
    public final PagerState pagerState;
    /**
     * Stored at construction and passed unchanged on each invoke, separate from the flags supplied
     * per call.
     */
    public final int changed;

    public SegmentedControlColumnLambda(ColumnScope columnScope, SegmentedControlUiState segmentedControlUiState, PagerState pagerState, int changed, int kind) {
        this.kind = kind;
        this.columnScope = columnScope;
        this.state = segmentedControlUiState;
        this.pagerState = pagerState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Any kind other than 0, negatives included, runs the pager block, and both branches unbox
        // flags as an Integer.
        switch (this.kind) {
            case 0:
                return SegmentedControlKt.invokeHeaderBlock(this.columnScope, this.state, this.pagerState, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SegmentedControlKt.invokePagerBlock(this.columnScope, this.state, this.pagerState, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
