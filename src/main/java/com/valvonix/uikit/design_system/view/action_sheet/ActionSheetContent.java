/*
 * Two-argument function that binds an ActionSheetUiState and a changed value to one of four
 * ActionSheetKt calls picked by classId; invoke receives the Composer and an Integer, casts them,
 * and forwards them along with the bound values.
 */
package com.valvonix.uikit.design_system.view.action_sheet;

import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.action_sheet.state.ActionSheetUiState;

import kotlin.jvm.functions.Function2;

public final class ActionSheetContent implements Function2 {
    public final int classId;
    public final ActionSheetUiState state;
    public final int changed;

    public ActionSheetContent(ActionSheetUiState actionSheetUiState, int i, int i2) {
        this.classId = i2;
        this.state = actionSheetUiState;
        // Stored as given and passed unchanged to each of the four targets; invoke adds no flag
        // bits to it.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ActionSheetKt.callActionSheet(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ActionSheetKt.callMainBlock(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ActionSheetKt.callTitleItem(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 0 to 2 are explicit; any other value, such as 3 or 7, renders the bottom action
            // block.
            default:
                return ActionSheetKt.callBottomActionBlock(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
