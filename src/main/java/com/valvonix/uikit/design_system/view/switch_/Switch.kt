/*
 * Draws a themed on/off toggle from a SwitchUiState, or a placeholder box in its place when
 * isSkeleton is set. Both branches start from the caller's modifier, so any size or placement
 * passed in comes before the fixed dimensions. All colors are read from AppThemeParam, and the
 * preview wraps its calls in AppTheme to supply them.
 */
package com.valvonix.uikit.design_system.view.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

/**
 * checked, enabled and onCheckedChange go straight to the Material switch, so the caller owns the
 * checked state and must update it in the callback for the toggle to move.
 */
@Composable
fun Switch(uiState: SwitchUiState) {
    // The skeleton box is 46 by 30 dp, larger than the 40 by 24 dp switch, and gets no test tag or
    // click handler.
    if (uiState.isSkeleton) {
        Box(
            modifier = uiState.modifier
                .width(46.dp)
                .height(30.dp)
                .placeholder(uiState.isSkeleton)
        )
    } else {
        // Fully qualified because this composable is itself named Switch, so an unqualified call
        // would recurse. Each border blends transparentGray10 over its own track color, giving an
        // opaque tint of the track. Disabled states reuse those hues at alpha 0.5 for thumb and
        // track and 0.1 for the border. The thumb content is a 24 dp circle, since the 999 dp
        // radius rounds it fully, colored by controlsAlternative passed through
        // transformForEnabled with the enabled flag.
        androidx.compose.material3.Switch(
            modifier = uiState.modifier
                .width(40.dp)
                .height(24.dp)
                .testTagAndId(uiState.testTag),
            checked = uiState.checked,
            enabled = uiState.enabled,
            onCheckedChange = uiState.onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppThemeParam.colors.controlsAlternative,
                checkedTrackColor = AppThemeParam.colors.controlsPrimaryActive,
                checkedBorderColor = AppThemeParam.colors.transparentGray10
                    .compositeOver(AppThemeParam.colors.controlsPrimaryActive),
                uncheckedThumbColor = AppThemeParam.colors.controlsAlternative,
                uncheckedTrackColor = AppThemeParam.colors.controlsTertiaryActive,
                uncheckedBorderColor = AppThemeParam.colors.transparentGray10
                    .compositeOver(AppThemeParam.colors.controlsTertiaryActive),
                disabledCheckedThumbColor = AppThemeParam.colors.controlsAlternative.copy(alpha = 0.5f),
                disabledCheckedTrackColor = AppThemeParam.colors.controlsPrimaryActive.copy(alpha = 0.5f),
                disabledCheckedBorderColor = AppThemeParam.colors.transparentGray10
                    .compositeOver(AppThemeParam.colors.controlsPrimaryActive).copy(
                        alpha = 0.1f
                    ),
                disabledUncheckedThumbColor = AppThemeParam.colors.controlsAlternative.copy(alpha = 0.5f),
                disabledUncheckedTrackColor = AppThemeParam.colors.controlsTertiaryActive.copy(alpha = 0.5f),
                disabledUncheckedBorderColor = AppThemeParam.colors.transparentGray10
                    .compositeOver(AppThemeParam.colors.controlsTertiaryActive).copy(
                        alpha = 0.1f
                    )
            ),
            thumbContent = {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            AppThemeParam.colors.controlsAlternative.transformForEnabled(uiState.enabled),
                            RoundedCornerShape(999.dp)
                        )
                )
            }
        )
    }
}

/**
 * Preview under the ru locale showing checked, unchecked, both disabled variants and the skeleton.
 */
@Preview(group = "Switch", name = "ru", locale = "ru")
@Composable
private fun testSwitch() {
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Switch(uiState = testSwitchChecked)
            Switch(uiState = testSwitchUnchecked)
            Switch(uiState = testSwitchCheckedDisabled)
            Switch(uiState = testSwitchUncheckedDisabled)
            // copy keeps checked = true but sends this one down the placeholder branch.
            Switch(uiState = testSwitchChecked.copy(isSkeleton = true))
        }
    }
}
