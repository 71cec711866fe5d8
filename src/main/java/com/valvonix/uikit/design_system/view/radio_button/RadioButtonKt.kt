/*
 * Renders a vertical list of radio options from a RadioButtonUiState, one clickable row per entry
 * in radioOptions. A row counts as selected only when its index equals selectedIndex, and tapping
 * it only passes that index to onSelected. The composable keeps no selection state, so the caller
 * must update selectedIndex for the checked mark to move. Each option's title, optional
 * description and radio colours all follow the same combined enabled flag.
 */
package com.valvonix.uikit.design_system.view.radio_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton as MaterialRadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.radio_button.state.RadioButtonUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Draws the group from uiState alone. A selectedIndex that matches no row, such as -1 or a value
 * past the last option, leaves every row unselected.
 */
@Composable
fun RadioButton(uiState: RadioButtonUiState) {
    // selectableGroup groups the selectable rows as one radio group for accessibility, while the
    // outer padding comes from uiState.
    Column(
        modifier = Modifier
            .padding(uiState.paddingValues)
            .selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Test tags append the index, so the third option gets "RadioButton.Row2" and
        // "RadioButton.Row.Text2".
        uiState.radioOptions.forEachIndexed { index, radioOption ->
            val enabled = uiState.enabled && radioOption.enabled
            // The whole row is the selectable target, so tapping the label selects the option too.
            // When enabled is false, onSelected is not called.
            Row(
                modifier = Modifier
                    .testTagAndId("RadioButton.Row$index")
                    .selectable(
                        selected = (index == uiState.selectedIndex),
                        enabled = enabled,
                        role = Role.RadioButton,
                        onClick = {
                            uiState.onSelected.invoke(index)
                        }
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // onClick is null so the Material radio adds no click handling of its own and only
                // shows the row's state. The positional copy arguments are the selected,
                // unselected, disabled-selected and disabled-unselected colours, with the disabled
                // pair taken from transformForEnabled(false).
                MaterialRadioButton(
                    selected = index == uiState.selectedIndex,
                    onClick = null,
                    enabled = enabled,
                    colors =
                        RadioButtonDefaults
                            .colors()
                            .copy(
                                AppThemeParam.colors.accentBranded,
                                AppThemeParam.colors.controlsTertiaryActive,
                                AppThemeParam.colors.accentBranded.transformForEnabled(
                                    false
                                ),
                                AppThemeParam.colors.controlsTertiaryActive.transformForEnabled(
                                    false
                                )
                            )
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both texts pass the same enabled value to transformForEnabled, for example
                    // false when the group is enabled but this option is not.
                    Text(
                        modifier = Modifier
                            .testTagAndId("RadioButton.Row.Text$index")
                            .fillMaxWidth(),
                        text = radioOption.title,
                        color =
                            AppThemeParam.colors
                                .textHeadline
                                .transformForEnabled(enabled),
                        textAlign = TextAlign.Start,
                        style = AppThemeParam.typography.subhead
                    )
                    // A null description adds no second Text, so the row shows only its title.
                    radioOption.description?.let {
                        Text(
                            modifier = Modifier
                                .testTagAndId("RadioButton.Row.Description$index")
                                .fillMaxWidth(),
                            text = it,
                            color =
                                AppThemeParam.colors
                                    .textSecondary
                                    .transformForEnabled(enabled),
                            textAlign = TextAlign.Start,
                            style = AppThemeParam.typography.footnote
                        )
                    }
                }
            }
        }
    }
}
