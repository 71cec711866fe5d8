package com.valvonix.uikit.design_system.view.active_cell.view.cell_end;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function bound to one ColumnScope, status and changed value, which are passed
 * unchanged to one of three calls.
 */
public final class CellEndPriceOperationStatusContent implements Function2 {
    public final int classId;
    public final ColumnScope scope;
    public final CellEndUiState.PriceOperationStatus status;
    public final int changed;

    /**
     * i becomes changed and i2 becomes classId. Keep this order when adding callers.
     */
    public CellEndPriceOperationStatusContent(ColumnScope columnScope, CellEndUiState.PriceOperationStatus priceOperationStatus, int i, int i2) {
        this.classId = i2;
        this.scope = columnScope;
        this.status = priceOperationStatus;
        this.changed = i;
    }

    /**
     * obj is cast to Composer and obj2 unboxed from Integer, so a wrong type or a null obj2 fails
     * before any target runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return CellEndPriceOperationStatusKt.priceValueUpdate(this.scope, this.status, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CellEndPriceOperationStatusKt.priceStatusUpdate(this.scope, this.status, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 0 and 1 are explicit. Any other value, for example 2 or 9, runs
            // priceChangeUpdate.
            default:
                return CellEndPriceOperationStatusKt.priceChangeUpdate(this.scope, this.status, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
