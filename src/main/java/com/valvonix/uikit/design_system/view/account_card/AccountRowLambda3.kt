/*
 * Shows one AccountRow with testAccountRowUiStateDemo, full width with 16 dp padding, stored as a
 * composable lambda value.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val accountRowLambda3: @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        AccountRow(testAccountRowUiStateDemo)
    }
}
