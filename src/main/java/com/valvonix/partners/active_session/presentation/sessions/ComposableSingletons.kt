/*
 * Holds one shared composable lambda that draws a 24 dp shield icon, centered and filling the
 * available height, tinted with the theme's secondary active control color.
 */
package com.valvonix.partners.active_session.presentation.sessions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

object ComposableSingletons {

	object ActiveSessionScreenKt {
		/**
		 * Both Boolean parameters are ignored, so callers get the same icon whatever they pass.
		 */
		internal val `lambda-1212224125` = composableLambdaInstance(
			key = 1212224125,
			tracked = false,
			block = @Composable { active: Boolean, showTooltip: Boolean ->
				Box(
					modifier = Modifier.fillMaxHeight(),
					contentAlignment = Alignment.Center,
				) {
					// An empty content description leaves the icon without spoken text for
					// accessibility services.
					Icon(
						painter = painterResource(id = R.drawable.ic_ds_shield_verified),
						contentDescription = "",
						modifier = Modifier.size(24.dp),
						tint = AppThemeParam.colors.controlsSecondaryActive,
					)
				}
			},
		)
	}
}
