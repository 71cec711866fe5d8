/*
 * Shows one AccountRow, fed the shared testAccountRowUiStateSkeleton state, in a full-width column
 * padded 16 dp on every side.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val accountRowLambda5: @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        AccountRow(testAccountRowUiStateSkeleton)
    }
}
