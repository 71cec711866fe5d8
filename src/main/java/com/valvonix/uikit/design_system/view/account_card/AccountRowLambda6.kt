/*
 * Puts the padded row from accountRowLambda5 on a Material 3 Surface with default styling.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

val accountRowLambda6: @Composable () -> Unit = {
    Surface(
        content = accountRowLambda5
    )
}
