/*
 * Renders a vertically scrolling list of cooperation model cards inside the shared screen
 * container. The public composable builds a view model bound to the composition's coroutine scope
 * and collects its uiState. It passes each collected state to the private overload, which draws
 * the nav bar and one card per model. Clicks go back through callbacks carried in that state: the
 * logout text calls onClickLogOut, and both the gradient header row and the arrow button of a card
 * call that model's onClickStartPartner. The layout holds no state of its own, so what it shows
 * changes only when the collected state changes.
 */
package com.valvonix.partners.cooperation_models.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.cooperation_models.presentation.ui.CooperationModelUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

/**
 * Stateful entry point. It owns the view model and hands only the current state down, so the
 * layout overload below can be driven by any CooperationModelsUiState.
 */
@Composable
fun CooperationModelsScreen() {
    // This scope is cancelled when the composable leaves the composition, so any work the view
    // model launches on it stops with the screen.
    val scope = rememberCoroutineScope()
    // remember keeps one view model instance across recompositions. Without it, each recomposition
    // would build a fresh view model and restart its state. Plain remember does not keep the
    // instance when the activity is recreated.
    val viewModel = remember { CooperationModelsScreenVM(scope) }

    // Reading .value during composition subscribes this function, so each new emission recomposes
    // it and passes the fresh state into the content lambda below.
    val uiState = viewModel.uiState.collectAsState().value

    // The content lambda passes a CooperationModelsUiState, so overload resolution picks the
    // private layout function rather than recursing into this one.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = {},
            content = { CooperationModelsScreen(uiState) }
        )
    )
}

/**
 * Stateless layout: everything shown and every click callback comes from the state argument.
 */
@Composable
private fun CooperationModelsScreen(state: CooperationModelsUiState) {
    // systemBarsPadding insets the whole column, keeping the nav bar and cards clear of the status
    // and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // In the logout slot, clickable comes before padding, so the tappable area includes the 8
        // dp horizontal and 12 dp vertical padding around the text and not just the glyphs.
        NavBar(
            NavBarIconState.None,
            navBarTitleState = NavBarTitleState.Texts(
                title = stringResource(R.string.registration_partner_cooperation_models),
                textAlign = TextAlign.Center
            ),
            content = {
                val text = stringResource(R.string.logout)
                val modifier = Modifier
                    .clickable { state.onClickLogOut() }
                    .padding(horizontal = 8.dp, vertical = 12.dp)
                val style = AppThemeParam.typography.body
                val color = AppThemeParam.colors.controlsSecondaryActive
                Text(
                    text = text,
                    modifier = modifier,
                    color = color,
                    style = style
                )
            }
        )

        // Fixed 6 dp gap between the nav bar and the first card.
        Spacer(modifier = Modifier.height(6.dp))

        // Padding is applied before verticalScroll, so the 16 dp side margins stay fixed while the
        // cards scroll between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // One card per model, in list order. All cards are composed at once because this is a
            // plain Column, not a lazy list. An empty models list leaves only the nav bar on
            // screen.
            state.models.forEach { model ->
                Card(
                    uiState = CardUiState(
                        backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                        content = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 20.dp)
                            ) {
                                // Header row modifier order matters. clip comes first so the
                                // ripple from the later clickable stays inside the 8 dp rounded
                                // shape. Padding comes last so the whole padded area is clickable.
                                // Each colour triple is passed to Color as red, green and blue in
                                // that order, with alpha left at its opaque default. The gradient
                                // runs from licenceColorStart at the top to licenceColorEnd at the
                                // bottom.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(
                                            brush = Brush.verticalGradient(
                                                listOf(
                                                    Color(
                                                        red = model.licenceColorStart.first,
                                                        green = model.licenceColorStart.second,
                                                        blue = model.licenceColorStart.third
                                                    ),
                                                    Color(
                                                        red = model.licenceColorEnd.first,
                                                        green = model.licenceColorEnd.second,
                                                        blue = model.licenceColorEnd.third
                                                    )
                                                )
                                            ),
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .clickable { model.onClickStartPartner() }
                                        .padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // On a 48 dp box, a 32 dp corner radius is capped at half the
                                    // side (24 dp), so the icon background renders as a full
                                    // circle.
                                    Box(
                                        modifier = Modifier
                                            .size(48.dp)
                                            .background(
                                                color = AppThemeParam.colors.backgroundSecondary,
                                                shape = RoundedCornerShape(32.dp)
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The model's icon is tinted with iconsPrimary, so the
                                        // drawable's own colours are replaced by a single theme
                                        // colour.
                                        Image(
                                            painter = painterResource(id = model.iconId),
                                            contentDescription = "",
                                            modifier = Modifier.size(24.dp),
                                            colorFilter = ColorFilter.tint(AppThemeParam.colors.iconsPrimary)
                                        )
                                    }

                                    // Inside the Row this spacer adds a 12 dp horizontal gap
                                    // between the icon circle and the texts.
                                    Spacer(modifier = Modifier.size(12.dp))

                                    // Title and subtitle are stacked vertically with a 4 dp gap,
                                    // both resolved from string resource IDs on the model.
                                    Column {
                                        Text(
                                            text = stringResource(id = model.titleId),
                                            color = AppThemeParam.colors.textHeadline,
                                            style = AppThemeParam.typography.body
                                        )
                                        Spacer(modifier = Modifier.size(4.dp))
                                        Text(
                                            text = stringResource(id = model.subtitleId),
                                            color = AppThemeParam.colors.textSecondary,
                                            style = AppThemeParam.typography.caption1
                                        )
                                    }

                                    // weight(1f) takes whatever width is left in the row, pushing
                                    // the arrow button to the far end however short the texts are.
                                    Spacer(modifier = Modifier.weight(1f))

                                    // The arrow button runs the same onClickStartPartner callback
                                    // as the header row, so tapping either one has the same
                                    // effect.
                                    IconButton(
                                        onClick = { model.onClickStartPartner() },
                                        modifier = Modifier
                                            .size(24.dp)
                                            .border(
                                                width = 0.5.dp,
                                                color = AppThemeParam.colors.strokeSecondary,
                                                shape = RoundedCornerShape(8.dp)
                                            )
                                            .background(
                                                color = AppThemeParam.colors.controlsAlternative,
                                                shape = RoundedCornerShape(8.dp)
                                            )
                                            .padding(4.dp),
                                    ) {
                                        // Fixed right-arrow drawable, shared by every card and
                                        // tinted like the model icon.
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_arrow_right),
                                            contentDescription = "",
                                            modifier = Modifier.size(20.dp),
                                            colorFilter = ColorFilter.tint(AppThemeParam.colors.iconsPrimary)
                                        )
                                    }
                                }

                                // 12 dp separates the header row from the description text below
                                // it.
                                Spacer(modifier = Modifier.size(12.dp))
                                // Unlike the "recommended for" items, the description comes from a
                                // resource ID on the model.
                                Text(
                                    text = stringResource(id = model.descriptionId),
                                    color = AppThemeParam.colors.textSecondary,
                                    style = AppThemeParam.typography.subhead
                                )

                                // Vertical padding of 16 dp puts equal space above and below the 1
                                // dp line.
                                Divider(
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    color = AppThemeParam.colors.strokePrimary,
                                    thickness = 1.dp
                                )

                                // This heading is always drawn, even when listRecommendedFor is
                                // empty.
                                Text(
                                    text = stringResource(id = R.string.recommended_for),
                                    color = AppThemeParam.colors.textPrimary,
                                    style = AppThemeParam.typography.subheadSemiBold
                                )
                                // Items are plain strings used as-is, not resource IDs. Each one
                                // is preceded by an 8 dp spacer, so the first item is also
                                // separated from the heading.
                                model.listRecommendedFor.forEach {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(
                                        text = it,
                                        color = AppThemeParam.colors.textSecondary,
                                        style = AppThemeParam.typography.subhead
                                    )
                                }
                            }
                        }
                    )
                )
                // Every card is followed by this 24 dp spacer, including the last one, which
                // leaves trailing space at the bottom of the scroll.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
