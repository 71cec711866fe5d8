/*
 * Two-argument function holding a BoxScope, an end icon state and a changed value, which invoke
 * passes, with the incoming Composer and Integer, to one of two CellEndIconKt calls chosen by
 * classId.
 */
package com.valvonix.uikit.design_system.view.active_cell.view.cell_end;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState;

import kotlin.jvm.functions.Function2;

public final class CellEndIconContent implements Function2 {
    public final int classId;
    public final BoxScope scope;
    public final CellEndUiState.Icon icon;
    public final int changed;

    public CellEndIconContent(BoxScope boxScope, CellEndUiState.Icon icon, int i, int i2) {
        this.classId = i2;
        this.scope = boxScope;
        this.icon = icon;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer throws ClassCastException, and a null one
        // throws NullPointerException on unboxing, before either call runs.
        switch (this.classId) {
            case 0:
                return CellEndIconKt.recomposeIconInner(this.scope, this.icon, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Only id 0 selects the inner icon; every other id calls recomposeCellEndIcon.
            default:
                return CellEndIconKt.recomposeCellEndIcon(this.scope, this.icon, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
