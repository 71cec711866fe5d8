package com.valvonix.uikit.design_system.view.active_cell.view.cell_end;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function bound to one ColumnScope, status and changed value, which are passed to
 * one of three calls, the changed value with its force bit set.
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
     * obj is cast to Composer, so a wrong type fails before any target runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                CellEndPriceOperationStatusKt.PriceValue(this.scope, this.status, (Composer) obj, this.changed | 1);
                return Unit.INSTANCE;
            case 1:
                CellEndPriceOperationStatusKt.PriceStatus(this.scope, this.status, (Composer) obj, this.changed | 1);
                return Unit.INSTANCE;
            // Ids 0 and 1 are explicit. Any other value, for example 2 or 9, runs
            // PriceChange.
            default:
                CellEndPriceOperationStatusKt.PriceChange(this.scope, this.status, (Composer) obj, this.changed | 1);
                return Unit.INSTANCE;
        }
    }
}
