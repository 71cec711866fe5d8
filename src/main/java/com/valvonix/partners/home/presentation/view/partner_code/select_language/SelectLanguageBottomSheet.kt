/*
 * Renders the content of a language-picker bottom sheet from the state of a locally created
 * SelectLanguageBottomSheetVM. The composable collects the model's uiState and lays out, top to
 * bottom, a drag handle with a close button, a title, an info text and a lazy list of language
 * cells. Each cell reflects the item's isSelected flag, and taps on a cell or on the close button
 * go back through the onClickItem and onClose callbacks carried in the state.
 */
package com.valvonix.partners.home.presentation.view.partner_code.select_language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun SelectLanguageBottomSheet() {
    // remember keeps the same model instance across recompositions, but a new one is created
    // whenever this composable leaves and re-enters composition.
    val viewModel = remember { SelectLanguageBottomSheetVM() }
    // Reading value subscribes this composable, so each new state emission recomposes the whole
    // sheet.
    val state = viewModel.uiState.collectAsState().value

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks the header and the close button in the same space, so the button aligned
        // TopEnd overlaps the right side of the 40dp header.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Draws a 36x4dp centered handle, 8dp below the top of the header.
                Surface(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter)
                        .width(36.dp)
                        .height(4.dp),
                    shape = RoundedCornerShape(2.5.dp),
                    color = AppThemeParam.colors.transparentGray20
                ) {}
            }

            // Close icon
            IconButton(
                onClick = state.onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 8.dp)
                    .size(28.dp)
                    .padding(4.dp)
                    .testTagAndId("BottomSheetContainer.IconButton.Close")
            ) {
                // Modifier order gives 12dp top and 8dp end outer padding, then a 28dp box, then
                // 4dp inner padding, so the icon sits in a 20dp area.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // Both texts get 16dp horizontal padding while the list below does not, which leaves the
        // cells to manage their own insets.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.select_language),
            style = AppThemeParam.typography.title2SemiBold,
            color = AppThemeParam.colors.textHeadline,
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.select_language_for_banners_info),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textHeadline,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The list composes cells lazily, so only visible languages are built.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            item {
                // Placing the 8dp gap inside the list makes it scroll away together with the
                // cells.
                Spacer(modifier = Modifier.height(8.dp))
            }

            itemsIndexed(state.languages) { index, item ->
                val cellTextUiState = CellTextUiState(
                    label = item.title,
                    caption = if (item.isSelected) {
                        // A caption appears only on selected items, and unselected items have no
                        // caption line.
                        stringResource(R.string.selected_trade_platform)
                    } else {
                        null
                    }
                )

                // Only a selected item gets a checked selector icon, while unselected cells have
                // no end element at all.
                val cellEndUiState = if (item.isSelected) {
                    CellEndUiState.SelectorIcon(
                        checked = true
                    )
                } else {
                    null
                }

                // The divider is skipped only for the last index, so with three languages the
                // cells at 0 and 1 get one and the cell at 2 does not. The click lambda is
                // remembered per state and item, so it is rebuilt on every state emission and
                // always calls the latest onClickItem.
                ActiveCell(
                    ActiveCellUiState(
                        enabled = true,
                        cellText = cellTextUiState,
                        cellEnd = cellEndUiState,
                        isNeedDownDivider = state.languages.lastIndex != index,
                        onClick = remember(state, item) {
                            { state.onClickItem(item) }
                        }
                    )
                )
            }
        }
    }
}
