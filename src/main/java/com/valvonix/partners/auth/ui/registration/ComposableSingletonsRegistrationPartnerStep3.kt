/*
 * Holds one reusable composable lambda that draws the ic_ds_question drawable as a small icon for
 * the third partner registration step.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

// Shared composable lambdas for the third partner registration step.
object ComposableSingletonsRegistrationPartnerStep3 {

    /**
     * Sized to 16 dp and tinted with the iconsSecondary color from AppThemeParam.colors.
     */
    internal val questionIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ds_question),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = AppThemeParam.colors.iconsSecondary,
        )
    }
}
