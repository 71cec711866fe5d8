package com.valvonix.partners.home.presentation.view.partner_code.select_language

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.placeholder

/**
 * Spacer placed as a list item between the language entries.
 */
internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.size(8.dp)
    Spacer(modifier = modifier)
}

/**
 * Empty slot content.
 */
internal val emptyContent: @Composable () -> Unit = {
    // render nothing
}

/**
 * Close icon of the bottom sheet.
 */
internal val closeIcon: @Composable () -> Unit = {
    val modifier = Modifier
        .size(20.dp)
        .placeholder(false)

    Icon(
        painter = painterResource(R.drawable.ic_ds_cross_circle),
        contentDescription = "Close bottom sheet",
        modifier = modifier,
        tint = AppThemeParam.colors.iconsTertiary
    )
}
