/*
 * Supplies composable lambdas for previewing the contact screen. One renders ContactUsView with
 * the sample state, and three draw a 24 dp channel icon, centred vertically in a full-height Box,
 * in the (Boolean, Boolean) icon-slot shape. The three icons differ only in drawable and
 * colouring. Any theme colour is read from AppThemeParam during composition, so it follows the
 * active theme.
 */
package com.valvonix.partners.chat.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

// Shows the contact screen with the sample state inside a Surface.
internal val contactUsViewPreview: @Composable () -> Unit = {
    Surface {
        // Surface gives the screen the theme's surface background and content colour.
        ContactUsView(testContactusViewUiState)
    }
}

// Icon slot lambdas; both Boolean arguments are ignored.
internal val telegramIconContent: @Composable (Boolean, Boolean) -> Unit = { _, _ ->
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // No colour filter is set, so the drawable keeps its own colours.
        Image(
            painter = painterResource(id = R.drawable.ic_ds_telegram),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
        )
    }
}

internal val chat2DeskIconContent: @Composable (Boolean, Boolean) -> Unit = { _, _ ->
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // ColorFilter.tint recolours the whole drawable with the branded accent.
        Image(
            painter = painterResource(id = R.drawable.ic_ds_message),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppThemeParam.colors.accentBranded),
        )
    }
}

internal val whatsappIconContent: @Composable (Boolean, Boolean) -> Unit = { _, _ ->
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Icon applies its tint parameter, here the positive accent, to the painter.
        Icon(
            painter = painterResource(id = R.drawable.ic_ds_whatsapp),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = AppThemeParam.colors.accentPositive,
        )
    }
}
