/*
 * Renders the update prompt's body: a centered title, a version line, then a full-width button
 * that passes each tap straight to the caller's onClick. It holds no state of its own, so the
 * caller decides what a tap does and supplies the outer padding and sizing.
 */
package com.valvonix.partners.update_app.presentation.view.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.color.ColorApp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.view.StyledButton

@Composable
fun ForceUpdateMainBottomSheet(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column aligns children to Start, so each child centers itself with
        // align(CenterHorizontally), and textAlign only shapes the lines once a text wraps.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.recommendation_update_title),
            style = AppThemeParam.typography.body,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The version shown is the literal "1.0.8" formatted into the app_version string resource,
        // so changing it means editing this argument.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.app_version, "1.0.8"),
            color = ColorApp.Gray800,
            style = AppThemeParam.typography.body,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Every tap invokes onClick with no guard here, so repeated taps each reach the caller.
        StyledButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            label = stringResource(R.string.update),
            onClick = onClick
        )
    }
}
