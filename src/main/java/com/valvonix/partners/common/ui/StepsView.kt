/*
 * Shows progress as a "current / total" caption followed by one thin bar per step. Bars up to and
 * including the current step use the active control color, and the rest use the inactive color.
 * Neither count is checked against the other.
 */
package com.valvonix.partners.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun StepsView(
    countSteps: Int,
    currentStep: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = currentStep.toString(),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.caption1
        )
        Text(
            modifier = Modifier,
            text = " / $countSteps",
            color = AppThemeParam.colors.textTertiary,
            style = AppThemeParam.typography.caption1
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Zero or a negative countSteps draws no bars, but the caption still prints that number.
        repeat(countSteps) {
            // The index it starts at zero, so it + 1 is compared with the 1-based currentStep. For
            // example, with 4 steps and currentStep 2, bars 1 and 2 are active and bars 3 and 4
            // are inactive.
            val background = if ((it + 1) <= currentStep) {
                AppThemeParam.colors.controlsPrimaryActive
            } else {
                AppThemeParam.colors.controlsInactive
            }
            // The gap also comes before the first bar, which adds to the earlier 4 dp spacer and
            // makes an 8 dp gap after the caption.
            Spacer(modifier = Modifier.width(4.dp))
            // Every bar has a weight of 1f, so all bars share the remaining width equally.
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(48))
                    .background(background)

            )
        }
    }
}
