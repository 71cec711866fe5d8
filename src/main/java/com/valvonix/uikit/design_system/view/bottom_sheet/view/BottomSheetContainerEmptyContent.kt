/*
 * Composable that emits no UI, so nothing is drawn where it is called.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.runtime.Composable

@Composable
fun BottomSheetContainerEmptyContent() {
    // intentionally renders nothing
}
