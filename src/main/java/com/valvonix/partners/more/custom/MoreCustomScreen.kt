/*
 * Shows a configurable menu screen and the rows in it. The public MoreCustomScreen gets a view
 * model keyed by the item name and collects its UI state. It wraps the private overload in a
 * ScreenContainer, with the bottom bar visible on the More tab. The private overload draws a nav
 * bar, then a lazy list of CustomMenuItem rows between spacers, with an error StatusBlock layered
 * over the list in the same Box. Each row turns a MoreUniversalItemUiState into ActiveCell state,
 * and ItemIcon picks either a tinted local question-mark icon or an SVG loaded from the row's URL.
 */
package com.valvonix.partners.more.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarItem
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.utils.testTagAndId
import com.valvonix.uikit.view.list.item.lazyListItemContainerWithRoundedCorner2

/**
 * Maps one item state onto ActiveCell. The enabled and skeleton flags go to both the cell and its
 * text so the two render the same way. The badge text is only looked up when isShowNewBadge is
 * set. A caption that is blank or only whitespace, such as "  ", becomes null, exactly as a
 * missing caption does.
 */
@Composable
internal fun CustomMenuItem(state: MoreUniversalItemUiState) {
    ActiveCell(
        ActiveCellUiState(
            modifier = Modifier
                .background(AppThemeParam.colors.backgroundPrimaryElevated)
                .padding(top = 8.dp),
            enabled = state.enabled,
            isSkeleton = state.isSkeleton,
            startImage = CellStartImageUiState.Custom(true, state.isSkeleton) { _, skeleton ->
                ItemIcon(
                    iconUrl = state.iconUrl,
                    isSupportedDarkLightIcon = state.isSupportedDarkLightIcon,
                    testTag = "CustomMenuItem.Icon.${state.testTag}",
                    isSkeleton = skeleton
                )
            },
            cellText = CellTextUiState(
                enabled = state.enabled,
                isSkeleton = state.isSkeleton,
                label = state.label,
                labelBadge = if (state.isShowNewBadge) stringResource(R.string.more_screen_badge_new) else "",
                caption = state.caption?.takeIf { it.isNotBlank() }
            ),
            isNeedDownDivider = state.isNeedDownDivider,
            testTag = state.testTag,
            onClick = state.onClick
        )
    )
}

/**
 * Draws a 24dp icon centred in a box with 10dp vertical padding.
 */
@Composable
private fun ItemIcon(
    iconUrl: String,
    isSupportedDarkLightIcon: Boolean,
    testTag: String,
    isSkeleton: Boolean
) {
    Box(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp), Alignment.TopStart) {
        // An empty URL or a skeleton row shows the local fallback icon. The placeholder modifier
        // gets isSkeleton, so with an empty URL and no skeleton the tinted question icon appears
        // as it is.
        if (iconUrl.isEmpty() || isSkeleton) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center)
                    .testTagAndId(testTag)
                    .placeholder(isSkeleton),
                painter = painterResource(id = R.drawable.ic_ds_question),
                contentDescription = "Default item icon",
                colorFilter = ColorFilter.tint(color = AppThemeParam.colors.controlsSecondaryActive)
            )
        } else {
            // The request goes through SvgDecoder, so the URL is decoded as SVG. It is rebuilt on
            // each recomposition of this branch.
            val pictureModel = ImageRequest.Builder(LocalContext.current)
                .data(iconUrl)
                .decoderFactory(SvgDecoder.Factory())
                .build()

            // Placeholder and error use the same question icon, so while loading or after a failed
            // load the row looks like the fallback branch, just without its tint.
            AsyncImage(
                model = pictureModel,
                contentDescription = "Item icon",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center)
                    .testTagAndId(testTag),
                placeholder = painterResource(id = R.drawable.ic_ds_question),
                error = painterResource(id = R.drawable.ic_ds_question),
                contentScale = ContentScale.Crop,
                colorFilter = if (isSupportedDarkLightIcon) {
                    ColorFilter.tint(color = AppThemeParam.colors.iconsPrimary)
                } else {
                    null
                }
            )
        }
    }
}

/**
 * A null itemName becomes an empty string for the view model. Because itemName is the key, each
 * distinct name gets its own view model instance.
 */
@Composable
fun MoreCustomScreen(itemName: String? = "") {
    val vm = viewModel<MoreCustomScreenVM>(key = itemName) { MoreCustomScreenVM(itemName.orEmpty()) }
    // Reading .value makes this composable recompose on each new state from the view model.
    val uiState = vm.uiState.collectAsState().value

    // The same uiState.onBack serves the container's back handling and the nav bar arrow.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                isVisible = true,
                currentTab = BottomNavBarItem.More
            ),
            onBack = uiState.onBack,
            content = { MoreCustomScreen(uiState) }
        )
    )
}

/**
 * The call from the content lambda above resolves to this overload by its parameter type.
 */
@Composable
private fun MoreCustomScreen(state: MoreCustomScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A root item gets a large title and no back arrow. Any other item gets a back arrow and
        // the normal title size.
        if (state.isRootItem) {
            NavBar(
                navBarIconState = NavBarIconState.None,
                navBarTitleState = NavBarTitleState.Texts(state.screenTitle, isTitleTextBig = true),
            )
        } else {
            NavBar(
                navBarIconState = NavBarIconState.Arrow { state.onBack() },
                navBarTitleState = NavBarTitleState.Texts(state.screenTitle)
            )
        }

        // Body section
        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
            // Fixed spacers go above and below the item group. They are separate list items, so
            // they scroll with the content.
            LazyColumn {
                item {
                    EightDpSpacerItem()
                }

                // Items are grouped in a rounded container with 16dp horizontal padding. The item
                // index passed to itemContent is ignored.
                lazyListItemContainerWithRoundedCorner2(
                    items = state.items,
                    paddingValues = PaddingValues(horizontal = 16.dp),
                    itemContent = { _, item ->
                        CustomMenuItem(item)
                    }
                )

                item {
                    TwentyFourDpSpacerItem()
                }
            }

            // isError controls visibility. The reload button calls state.onClickReload. The title
            // and button text are fixed resources, whatever caused the error.
            StatusBlock(
                StatusBlockUiState.State(
                    isVisibility = state.isError,
                    paddingValue = PaddingValues(16.dp),
                    background = AppThemeParam.colors.backgroundPrimary,
                    iconType = StateIconType.Error,
                    title = stringResource(id = R.string.unknown_error),
                    btnText = stringResource(id = R.string.reload),
                    btnOnClick = state.onClickReload
                )
            )
        }
    }
}
