/*
 * Renders three bullet points for the third onboarding step, each a localized string resource
 * shown next to a coloured dot. PointsStep3 places a start-aligned column inside the full width
 * minus 16dp of side padding and stacks the items with 18dp gaps. RowItem draws one item, taking
 * its colours from AppThemeParam and its text style from LocalOnboardingDimensions. A value for
 * that local therefore has to be provided somewhere above these composables.
 */
package com.valvonix.partners.start_screen.presentation.step3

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
internal fun PointsStep3() {
    // Centring the column keeps the block of points in the middle of the width, while the lines
    // stay aligned to each other at their start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RowItem(stringResource(R.string.start_onboarding_step3_point1))
            Spacer(modifier = Modifier.height(18.dp))
            RowItem(stringResource(R.string.start_onboarding_step3_point2))
            Spacer(modifier = Modifier.height(18.dp))
            RowItem(stringResource(R.string.start_onboarding_step3_point3))
        }
    }
}

@Composable
private fun RowItem(text: String) {
    val dimensions = LocalOnboardingDimensions.current
    // The 20dp corner radius is clamped to half of the 10dp box, so the dot draws as a circle.
    // Vertical centring keeps the dot level with single-line text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Bullet dot
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(AppThemeParam.colors.controlsPrimaryActive),
            contentAlignment = Alignment.Center,
        ) {}
        // With the 10dp dot and this 12dp gap, the text starts 22dp from the start of the row.
        Spacer(modifier = Modifier.width(12.dp))
        // The style comes from calling text on the provided dimensions while this row is composed.
        Text(
            text = text,
            color = AppThemeParam.colors.absoluteWhite,
            style = dimensions.text()
        )
    }
}
