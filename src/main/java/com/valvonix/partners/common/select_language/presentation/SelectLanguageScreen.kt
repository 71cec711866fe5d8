/*
 * Shows a language picker whose rows come from a view model's state and whose clicks go back to
 * it. The public composable creates the view model, collects its state flow and hands the state to
 * ScreenContainer, along with a bottom nav bar state built with false and the state's onBack. The
 * private overload draws a header with a back-arrow NavBar, then a card listing the languages. A
 * row tap calls the state's callback with that item, and whatever state the view model emits next
 * recomposes the list.
 */
package com.valvonix.partners.common.select_language.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun SelectLanguageScreen() {
    // remember has no keys, so one view model instance lives as long as this call stays in
    // composition. A new one is built each time the screen re-enters composition.
    val viewModel = remember(
    ) {
        SelectLanguageScreenVM()
    }
    // collectAsState without an initial value reads the flow's current value at first composition.
    // Each later emission recomposes this function and the content lambda with the newest state.
    val uiState = viewModel.uiStateFlow.collectAsState().value
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                false
            ),
            onBack = uiState.onBack,
            content = {
                SelectLanguageScreen(
                    state = uiState
                )
            }
        )
    )
}

@Composable
private fun SelectLanguageScreen(
    state: SelectLanguageScreenUiState
) {
    // navigationBarsPadding on the outer column keeps the last rows clear of the system navigation
    // bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inverted background is applied before statusBarsPadding, so the colour also fills
        // the area behind the status bar. The NavBar inside starts below that area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppThemeParam.colors.backgroundInverted)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavBar(
                NavBarIconState.Arrow {
                    // This is the same uiState.onBack that is handed to ScreenContainer.
                    state.onBack()
                },
                NavBarTitleState.Texts(
                    stringResource(R.string.select_language)
                ),
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The two padding calls add up to 16dp on both sides and 8dp on top.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FilteredBlock(
                    state = state
                )
            }
        }
    }
}

@Composable
private fun FilteredBlock(
    state: SelectLanguageScreenUiState
) {
    Card(
        CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // This fixed first item puts a 4dp gap and a hairline divider above the first
                    // language row. It is still shown when the language list is empty.
                    item {
                        Column {
                            Spacer(modifier = Modifier.height(4.dp))

                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = Dp.Hairline,
                                color = AppThemeParam.colors.strokeSecondary
                            )
                        }
                    }
                    // The index is used only for the divider rule. With three languages, size - 1
                    // is 2, so rows 0 and 1 get a divider and row 2 does not.
                    itemsIndexed(
                        items = state.languages
                    ) { index, languageItem ->
                        ActiveCell(
                            ActiveCellUiState(
                                enabled = true,
                                cellText = CellTextUiState(
                                    label = languageItem.title
                                ),
                                cellEnd = if (languageItem.isSelected) CellEndUiState.SelectorIcon(
                                    checked = true
                                ) else null,
                                // no divider under the last language
                                isNeedDownDivider = state.languages.size - 1 != index,
                                onClick = {
                                    state.onClickLanguageItem(
                                        languageItem
                                    )
                                }
                            )
                        )
                    }
                }
            }
        )
    )
}
