/*
 * Renders three string-resource bullet points in a fixed order, each as a row with a small colored
 * marker and white text. PointsStep2 stacks the rows in a column with 18dp gaps. The private row
 * composable reads its text style from LocalOnboardingDimensions, so both depend on the app theme
 * and that composition local being available.
 */
package com.valvonix.partners.start_screen.presentation.step2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun PointsStep2() {
    // The full-width box with 16dp side padding centers the column, so the start-aligned bullets
    // sit as one block in the middle rather than against the left edge.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DescriptionRowItem(stringResource(R.string.start_onboarding_step2_point1))
            // Spacers go only between rows, so three items give two 18dp gaps and none after the
            // last.
            Spacer(modifier = Modifier.height(18.dp))
            DescriptionRowItem(stringResource(R.string.start_onboarding_step2_point2))
            Spacer(modifier = Modifier.height(18.dp))
            DescriptionRowItem(stringResource(R.string.start_onboarding_step2_point3))
        }
    }
}

@Composable
private fun DescriptionRowItem(title: String) {
    val dimensions = LocalOnboardingDimensions.current
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // This empty 10dp box is the bullet marker; RoundedCornerShape(20) is a percentage, giving
        // 2dp corner radii rather than a circle.
        Box(
            modifier = Modifier.size(10.dp).clip(RoundedCornerShape(20)).background(AppThemeParam.colors.controlsPrimaryActive),
            contentAlignment = Alignment.Center
        ) {

        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = title,
            color = AppThemeParam.colors.absoluteWhite,
            style = dimensions.text()
        )
    }
}
