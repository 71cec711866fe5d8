/*
 * Holds one composable lambda that draws a 24 dp right-arrow icon tinted with the theme's
 * secondary active control color. As a top-level val it is created once, so every call site shares
 * this same lambda instance.
 */
package com.valvonix.partners.cooperation_models.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal val ComposableSingletons =
    @Composable {
        Icon(
            painterResource(R.drawable.ic_ds_arrow_small_right),
            contentDescription = "Go to account card screen",
            modifier = Modifier.size(24.dp),
            tint = AppThemeParam.colors.controlsSecondaryActive,
        )
    }
