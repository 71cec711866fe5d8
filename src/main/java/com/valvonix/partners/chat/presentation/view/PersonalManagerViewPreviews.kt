/*
 * Provides a Telegram icon lambda in the (Boolean, Boolean) slot shape that centres a 24 dp
 * drawable vertically in a full-height Box. Unlike telegramIconContent, it tints the drawable with
 * the theme's secondary icon colour, read from AppThemeParam at composition.
 */
package com.valvonix.partners.chat.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

// Icon slot lambda; both Boolean arguments are ignored.
internal val telegramIconSecondaryContent: @Composable (Boolean, Boolean) -> Unit = { _, _ ->
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The ColorFilter tint replaces the drawable's own colours with the secondary icon colour.
        Image(
            painter = painterResource(id = R.drawable.ic_ds_telegram),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color = AppThemeParam.colors.iconsSecondary),
        )
    }
}
