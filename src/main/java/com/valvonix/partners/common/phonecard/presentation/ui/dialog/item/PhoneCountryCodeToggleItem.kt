/*
 * Renders one selectable country row with a flag, the country name, the dial code and a tick when
 * selected. The public composable builds a view model for the given countryId, collects its state
 * flow and passes each state to a private stateless composable. That composable maps the state
 * onto an ActiveCell, and clicks go to the state's onClick. Previews render the stateless part
 * from fixed sample state, so they need no view model.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.valvonix.partners.R
import com.valvonix.partners.common.ui.FlagIcon
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState

@Composable
fun PhoneCountryCodeToggleItem(
    countryId: String,
    checkboxIsEnabled: Boolean
) {
    // rememberCoroutineScope takes no key of its own, so wrapping it in key(countryId) is what
    // gives each country its own scope and drops the previous one when the id changes.
    val scope = key(countryId) { rememberCoroutineScope() }
    // Keyed on countryId, so a reused slot showing another country builds a fresh VM instead of
    // keeping the old country's state. The VM runs in a scope keyed on the same countryId, which is
    // cancelled when the country changes or the item leaves composition.
    val vm = remember(countryId) {
        PhoneCountryCodeToggleItemVM(scope, countryId)
    }
    // uiStateFlow is read through collectAsState with no initial value, so it must be a StateFlow;
    // reading value here recomposes this function on every emission.
    val state = vm.uiStateFlow.collectAsState().value
    PhoneCountryCodeToggleItem(
        state = state,
        checkboxIsEnabled = checkboxIsEnabled
    )
}

@Composable
private fun PhoneCountryCodeToggleItem(
    state: PhoneCountryCodeToggleItemUiState,
    checkboxIsEnabled: Boolean
) {
    // The tick appears only for a selected row and takes isSkeleton, so it shows as a skeleton
    // while the row loads; an unselected row passes null as cellEnd.
    val toggleIcon = if (state.isSelected) {
        CellEndUiState.Icon(
            isSkeleton = state.isSkeleton,
            iconResId = R.drawable.ic_ds_tick_circle,
            iconTint = AppThemeParam.colors.controlsSecondaryActive
        )
    } else {
        null
    }
    // enabled and isSkeleton from the state go to the cell and to each part that accepts them, so
    // the flag, the text and the tick always follow the same loading and enabled state.
    ActiveCell(
        ActiveCellUiState(
            modifier = Modifier
                .background(AppThemeParam.colors.backgroundPrimaryElevated),
            isSkeleton = state.isSkeleton,
            enabled = state.enabled,
            startImage = CellStartImageUiState.Custom(
                enabled = state.enabled,
                isSkeleton = state.isSkeleton,
                content = { isEnabled, isSkeleton ->
                    FlagIcon(
                        iconUrl = state.iconUrl,
                        enabled = isEnabled,
                        testTag = "PhoneCountryCodeToggleItem.FlagIcon",
                        showPlaceholder = isSkeleton
                    )
                }
            ),
            cellText = CellTextUiState(
                isSkeleton = state.isSkeleton,
                label = state.countryNameFormatted,
                labelMaxLines = 1,
                caption = state.dialCodeFormatted
            ),
            cellEnd = toggleIcon,
            onClick = state.onClick
        )
    )
}

/**
 * Previews cover two locales and two widths, 360 and 600 dp, so long localized names can be
 * checked against the one-line label limit.
 */
@Composable
@Preview(name = "ru", group = "PhoneCountryCodeToggleItem", locale = "ru")
@Preview(name = "fa", group = "PhoneCountryCodeToggleItem", locale = "fa")
@Preview(
    name = "small ru",
    group = "PhoneCountryCodeToggleItem",
    widthDp = 360,
    locale = "ru"
)
@Preview(
    name = "large ru",
    group = "PhoneCountryCodeToggleItem",
    widthDp = 600,
    locale = "ru"
)
/**
 * Passes the fixed test state directly, so the preview shows a selected, enabled, fully loaded
 * row.
 */
private fun TestPhoneCountryCodeToggleItem() {
    AppTheme {
        Surface {
            PhoneCountryCodeToggleItem(
                state = testPhoneCountryCodeToggleItemUiState,
                checkboxIsEnabled = false
            )
        }
    }
}
