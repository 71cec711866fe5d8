/*
 * Stores composable lambdas as static fields that render ActionSheet with the testActionSheet
 * state.
 */
package com.valvonix.uikit.design_system.view.action_sheet

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.valvonix.uikit.design_system.view.action_sheet.state.testActionSheet

@Suppress("unused")
internal object ComposableSingletonsActionSheet {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ActionSheet(testActionSheet)
    }

    /**
     * Reuses lambda1 as the Surface content rather than building a second ActionSheet call.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
