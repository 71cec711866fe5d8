/*
 * Renders a language picker that lists the available languages, marks the one whose code matches
 * the current selection, and offers a confirm button at the bottom. ChangeLanguageScreen gets the
 * view model, collects its UI state, and hands that state to ChangeLanguageContent inside the
 * shared screen container. Each change flows one way: the content calls lambdas carried in the
 * state, and the view model emits a new state that recomposes the screen. Taps on a row or on the
 * button are ignored while the state reports loading.
 */
package com.valvonix.partners.change_language.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Entry point for the screen; it owns no state itself and reads everything from the view model's
 * current UI state.
 */
@Composable
fun ChangeLanguageScreen() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and the selection survives them.
    val viewModel = viewModel<ChangeLanguageScreenVM>()
    // collectAsState without an initial value requires a StateFlow, whose current value seeds the
    // first frame; reading .value here recomposes this function on each new state.
    val uiState = viewModel.getUiState().collectAsState().value
    // The bottom nav bar is hidden, and system back uses the same onClickBack lambda as the arrow
    // in the top bar.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            content = {
                ChangeLanguageContent(state = uiState)
            },
            onBack = uiState.onClickBack
        )
    )
}

/**
 * Stateless layout that only reads the given state and forwards user actions to its lambdas.
 */
@Composable
private fun ChangeLanguageContent(state: ChangeLanguageUiState) {
    // systemBarsPadding keeps the nav bar and the button clear of the status and navigation bars.
    Column(
        modifier = Modifier.fillMaxSize()
            .testTagAndId("ChangeLanguageFragment")
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The arrow callback and ScreenContainer's onBack both call onClickBack, so either route
        // back behaves the same.
        NavBar(
            navBarIconState = NavBarIconState.Arrow {
                state.onClickBack()
            },
            navBarTitleState = NavBarTitleState.Texts(
                title = stringResource(id = R.string.change_language_title)
            )
        )
        // weight(1f) lets the list area take all height left after the nav bar, button and spacer,
        // keeping the button pinned to the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card wraps a LazyColumn, so only visible rows are composed even for a long
            // language list.
            Card(
                CardUiState(
                    paddingValues = PaddingValues(
                        vertical = 8.dp,
                        horizontal = 16.dp
                    ),
                    backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                    content = {
                        LazyColumn(modifier = Modifier.fillMaxWidth())
                        {
                            // For three languages, index 0 gets 8dp on top, index 2 gets 8dp at
                            // the bottom, and index 1 gets none; with a single language only the
                            // top padding applies, because the index == 0 branch is checked first.
                            itemsIndexed(state.languages) { index, language ->
                                val isSelected = language.code == state.selectedLanguage
                                // Extra spacing above the first and below the last item
                                val padding = if (index == 0) PaddingValues(top = 8.dp) else if (state.languages.size - 1 == index) PaddingValues(bottom = 8.dp) else PaddingValues()
                                // Only the row whose code equals selectedLanguage gets a caption
                                // and a checked selector icon; every other row shows just its
                                // title.
                                ActiveCell(
                                    ActiveCellUiState(
                                        modifier = Modifier
                                            .padding(
                                                padding
                                            ),
                                        cellText = CellTextUiState(
                                            label = language.title,
                                            caption = if (isSelected) stringResource(R.string.selected_trade_platform) else null,
                                        ),
                                        cellEnd = if (isSelected) {
                                            // Unselected rows pass a null end slot, so only the
                                            // selected row shows an icon.
                                            CellEndUiState.SelectorIcon(
                                                checked = true,
                                            )
                                        } else {
                                            null
                                        },
                                        isNeedDownDivider = true,
                                        onClick = {
                                            if(!state.isLoading) {
                                                // This only reports the tapped code to the view
                                                // model; the list redraws once selectedLanguage
                                                // changes in the emitted state.
                                                state.updateLocalLanguage(language.code)
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                )
            )
        }
        // Button state is chosen in a fixed order: a disabled button stays DISABLE even while
        // loading, so isButtonEnabled = false with isLoading = true gives DISABLE, not LOAD.
        Button(
            ButtonStateUI(
                text = stringResource(id = R.string.done_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    ).testTagAndId(
                        "ChangeLanguageFragment.Button"
                    ),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = if (!state.isButtonEnabled) {
                    // Shown when isButtonEnabled is false, whatever the loading flag.
                    ButtonState.DISABLE
                } else if (state.isLoading) {
                    ButtonState.LOAD
                } else {
                    ButtonState.DEFAULT
                },
                onClick = {
                    if(!state.isLoading) {
                        // Guarded by the same isLoading check as the rows, so repeated taps during
                        // a pending update do not call updateLanguage again.
                        state.updateLanguage()

                    }
                }
            ),
        )

        // Fixed 24dp gap below the button, kept out of the weighted column so it is never
        // squeezed.
        Spacer(
            modifier = Modifier.height(
                24.dp
            )
        )
    }
}
