/*
 * Wraps the icon, title, message and button sample in a Material 3 Surface, which supplies the
 * theme's background and content colors.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun IconTitleMessageButtonSampleSurface() {
    Surface {
        IconTitleMessageButtonSample()
    }
}
