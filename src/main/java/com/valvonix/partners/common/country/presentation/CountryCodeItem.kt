/*
 * Renders one country as a tappable design-system row: a flag image at the start, the country name
 * cut to a single line, and a tick at the end when the row is selected. All layout is handed to
 * ActiveCell through an ActiveCellUiState that is built anew on each call. The caller supplies the
 * click handler and the divider and selection flags.
 */
package com.valvonix.partners.common.country.presentation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvonix.partners.R
import com.valvonix.partners.common.ui.FlagIcon
import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState

/**
 * Keeps no state of its own: selection and divider come from the caller, and a tap is only passed
 * on through onClick. The flag content lambda ignores both of its parameters, so the flag depends
 * only on country, hideDivider and selected.
 */
@Composable
fun CountryCodeItem(
    country: Country,
    hideDivider: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // hideDivider has two effects here: it removes the row divider and also sets showPlaceholder
    // on the flag, so the two cannot be changed separately. Likewise, selected both enables the
    // flag icon and adds the end tick.
    ActiveCell(
        ActiveCellUiState(
            modifier = Modifier.background(AppThemeParam.colors.backgroundPrimaryElevated),
            true,
            startImage = CellStartImageUiState.Custom(
                enabled = true,
                content = { _, _ ->
                    FlagIcon(
                        iconUrl = country.flagIconUrl,
                        showPlaceholder = hideDivider,
                        testTag = "CountryCodeItem.FlagIcon",
                        enabled = selected,
                    )
                },
            ),
            cellText = CellTextUiState(
                label = country.countryName,
                labelMaxLines = 1,
            ),
            cellEnd = if (selected) {
                // The tick uses the secondary active controls tint. Unselected rows pass null for
                // cellEnd, so they get no end icon from this code.
                CellEndUiState.Icon(
                    iconResId = R.drawable.ic_ds_tick_circle,
                    iconTint = AppThemeParam.colors.controlsSecondaryActive,
                )
            } else null,
            isNeedDownDivider = !hideDivider,
            onClick = onClick,
        )
    )
}
