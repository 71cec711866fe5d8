package com.valvonix.partners.coordinator;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument Compose content callback in which both the captured object and the first argument
 * change type with mode. The pairs are a MutableState with a ColumnScope, a MutableState with
 * SnackbarData, or an AlertActionUiState with a RowScope.
 */
public final class CoordinatorCapturedScope implements Function3 {
    public final int mode;
    /**
     * Stored untyped and cast only inside invoke, so the constructor accepts any object and a
     * mismatch surfaces only on the first call.
     */
    public final Object captured;

    public CoordinatorCapturedScope(Object captured, int mode) {
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Mode 0 fills a bottom sheet column and mode 1 a snackbar. Every other value fills an
        // alert action row.
        switch (this.mode) {
            case 0:
                return BottomSheetCoordinatorKt.bottomSheetColumnContent((MutableState) this.captured, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SnackBarCoordinatorKt.snackbarContent((MutableState) this.captured, (SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CustomAlertDialogKt.alertActionRowContent((AlertActionUiState) this.captured, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
