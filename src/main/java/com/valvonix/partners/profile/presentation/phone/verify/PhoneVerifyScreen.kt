/*
 * Shows the phone verification screen. The public composable gets PhoneVerifyScreenVM, collects
 * its UI state and passes the current snapshot to a private stateless overload inside a
 * ScreenContainer. The overload draws a nav bar and a skeleton placeholder. Once phone data is
 * present, it also draws one of three layouts, chosen by PhoneVerifyState. Each layout pairs
 * VerifyItemCard rows with VerifyItemButton actions that call the state's onClickChange and
 * onClickVerify. The previews build states by hand and pass them through the same stateless
 * overload, so each layout can be seen without the view model.
 */
package com.valvonix.partners.profile.presentation.phone.verify

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.profile.domain.entity.PhoneVerifyState
import com.valvonix.partners.profile.presentation.view.VerifyItemButton
import com.valvonix.partners.profile.presentation.view.VerifyItemCard
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

//region * UI *
@Composable
fun PhoneVerifyScreen() {
    // The factory lambda builds PhoneVerifyScreenVM only when the current ViewModelStoreOwner has
    // no instance yet, so later recompositions reuse the same view model.
    val vm = viewModel<PhoneVerifyScreenVM> { PhoneVerifyScreenVM() }
    // collectAsState with no initial value works because uiStateFlow is a StateFlow. Each emission
    // recomposes the screen from the new snapshot.
    val state = vm.uiStateFlow.collectAsState().value

    // state.onBack goes to the container and also to the nav bar arrow, so both paths run the same
    // handler.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = state.onBack,
        ) {
            // Overload resolution picks the private PhoneVerifyScreen because the argument is a
            // PhoneVerifyScreenUiState. The content lambda captures the snapshot read above.
            PhoneVerifyScreen(state)
        }
    )
}

/**
 * Stateless overload: everything it draws and every callback it wires comes from state. That is
 * why the previews can call it directly.
 */
@Composable
private fun PhoneVerifyScreen(state: PhoneVerifyScreenUiState) {
    Column(modifier = Modifier.fillMaxSize()) {
        // statusBarsPadding pushes the nav bar below the system status bar.
        Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
            NavBar(
                navBarIconState = NavBarIconState.Arrow { state.onBack.invoke() },
                navBarTitleState = NavBarTitleState.Texts(title = stringResource(id = R.string.verification_phone_title)),
            )
        }

        // The Box layers the skeleton under the phone content. Only isSkeleton controls the
        // skeleton, so if isSkeleton is true and phoneUiState is set at the same time, both draw.
        Box(modifier = Modifier.fillMaxSize()) {

            StatusBlock(
                uiState = StatusBlockUiState.Skeleton(
                    isVisibility = state.isSkeleton,
                    paddingValue = PaddingValues(16.dp)
                )
            )


            // While phoneUiState is null, only the skeleton (if visible) appears under the nav
            // bar.
            state.phoneUiState?.let {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    when (it.phoneVerifyState) {
                        PhoneVerifyState.ORDER -> {
                            OrderBlock(it)
                        }

                        PhoneVerifyState.IDENTITY -> {
                            IdentityBlock(it)
                        }

                        PhoneVerifyState.IDENTITY_AND_ORDER -> {
                            IdentityAndOrderBlock(it)
                        }

                        // NONE leaves the padded column empty.
                        PhoneVerifyState.NONE -> {}
                    }
                }
            }
        }

    }
}
//endregion * UI *

@Preview(name = "ru", locale = "ru", group = GROUP)
@Preview(name = "fa", locale = "fa", group = GROUP)
@Preview(name = "small ru", locale = "ru", widthDp = 360, group = GROUP)
@Preview(name = "large ru", locale = "ru", widthDp = 600, group = GROUP)
@Composable
private fun TestPhoneVerifyScreenIdentity() {
    // IDENTITY preview: the order fields are empty because IdentityBlock reads only the identity
    // fields.
    AppTheme {
        PhoneVerifyScreen(
            state = PhoneVerifyScreenUiState(
                isSkeleton = false,
                phoneUiState = PhoneUiState(
                    phoneVerifyState = PhoneVerifyState.IDENTITY,
                    phoneIdentity = "15550100000",
                    phoneIdentityFormatted = "+1 555 010 0000",
                    phoneOrder = "",
                    phoneOrderFormatted = "",
                    onClickChange = {},
                    onClickVerify = {},
                ),
                onBack = {},
            )
        )
    }
}

@Preview(name = "ru", locale = "ru", group = GROUP)
@Preview(name = "fa", locale = "fa", group = GROUP)
@Preview(name = "small ru", locale = "ru", widthDp = 360, group = GROUP)
@Preview(name = "large ru", locale = "ru", widthDp = 600, group = GROUP)
@Composable
private fun TestPhoneVerifyScreenIdentityAndOrder() {
    // IDENTITY_AND_ORDER preview fills both numbers, since this layout shows both cards.
    AppTheme {
        PhoneVerifyScreen(
            state = PhoneVerifyScreenUiState(
                isSkeleton = false,
                phoneUiState = PhoneUiState(
                    phoneVerifyState = PhoneVerifyState.IDENTITY_AND_ORDER,
                    phoneIdentity = "15550100000",
                    phoneIdentityFormatted = "+1 555 010 0000",
                    phoneOrder = "15550100001",
                    phoneOrderFormatted = "+1 555 010 0001",
                    onClickChange = {},
                    onClickVerify = {},
                ),
                onBack = {},
            )
        )
    }
}

@Preview(name = "ru", locale = "ru", group = GROUP)
@Preview(name = "fa", locale = "fa", group = GROUP)
@Preview(name = "small ru", locale = "ru", widthDp = 360, group = GROUP)
@Preview(name = "large ru", locale = "ru", widthDp = 600, group = GROUP)
@Composable
private fun TestPhoneVerifyScreenOrder() {
    // ORDER preview leaves the identity fields empty because OrderBlock reads only the order
    // fields.
    AppTheme {
        PhoneVerifyScreen(
            state = PhoneVerifyScreenUiState(
                isSkeleton = false,
                phoneUiState = PhoneUiState(
                    phoneVerifyState = PhoneVerifyState.ORDER,
                    phoneIdentity = "",
                    phoneIdentityFormatted = "",
                    phoneOrder = "15550100001",
                    phoneOrderFormatted = "+1 555 010 0001",
                    onClickChange = {},
                    onClickVerify = {},
                ),
                onBack = {},
            )
        )
    }
}

/**
 * Layout for a confirmed number with nothing pending: one positive-accent card and a single filled
 * Change button.
 */
@Composable
private fun ColumnScope.IdentityBlock(state: PhoneUiState) {
    VerifyItemCard(
        label = stringResource(R.string.your_phone_confirmed),
        verifyItemValue = state.phoneIdentityFormatted,
        icon = R.drawable.ic_ds_tick_circle,
        color = AppThemeParam.colors.accentPositive,
    )
    // The 36dp gap separates the card from its action, matching OrderBlock.
    Spacer(Modifier.height(36.dp))
    // The test tag is GROUP plus block and button names, giving
    // "PhoneVerifyScreen.IdentityBlock.Button.Change". Renaming GROUP or a block changes every tag
    // that UI tests look up.
    VerifyItemButton(
        title = stringResource(id = R.string.change),
        testTag = GROUP + ".IdentityBlock.Button.Change",
        onClick = state.onClickChange,
        buttonStyle = ButtonStyle.FILL
    )
}

/**
 * Layout for a number still being verified: a warning-accent card, then Verify as the filled
 * primary action and Change as the outlined secondary one.
 */
@Composable
private fun ColumnScope.OrderBlock(state: PhoneUiState) {
    VerifyItemCard(
        label = stringResource(R.string.phone_verification_in_progress),
        verifyItemValue = state.phoneOrderFormatted,
        icon = R.drawable.ic_ds_time_circle,
        color = AppThemeParam.colors.accentWarning,
    )
    Spacer(Modifier.height(36.dp))
    VerifyItemButton(
        title = stringResource(id = R.string.verify),
        testTag = GROUP + ".OrderBlock.Button.Verify",
        onClick = state.onClickVerify,
        buttonStyle = ButtonStyle.FILL
    )
    // The 12dp gap separates the two stacked buttons, which is smaller than the 36dp
    // card-to-button gap.
    Spacer(Modifier.height(12.dp))
    VerifyItemButton(
        title = stringResource(id = R.string.change),
        testTag = GROUP + ".OrderBlock.Button.Change",
        onClick = state.onClickChange,
        buttonStyle = ButtonStyle.OUTLINE
    )
}

/**
 * Layout when a confirmed number and a pending one both exist. The confirmed card with its Change
 * button is stacked above the pending card with its Verify button.
 */
@Composable
private fun ColumnScope.IdentityAndOrderBlock(state: PhoneUiState) {
    VerifyItemCard(
        label = stringResource(R.string.your_phone_confirmed),
        verifyItemValue = state.phoneIdentityFormatted,
        icon = R.drawable.ic_ds_tick_circle,
        color = AppThemeParam.colors.accentPositive,
    )
    // Unlike the other blocks, there is no spacer between card and button here. Change is outlined
    // in this layout but filled in IdentityBlock.
    VerifyItemButton(
        title = stringResource(id = R.string.change),
        testTag = GROUP + ".IdentityAndOrderBlock.Button.Change",
        onClick = state.onClickChange,
        buttonStyle = ButtonStyle.OUTLINE
    )
    // The 24dp gap is the only thing separating the confirmed group from the pending group.
    Spacer(Modifier.height(24.dp))
    VerifyItemCard(
        label = stringResource(R.string.phone_verification_in_progress),
        verifyItemValue = state.phoneOrderFormatted,
        icon = R.drawable.ic_ds_time_circle,
        color = AppThemeParam.colors.accentWarning,
    )
    // Verify calls onClickVerify, the same callback OrderBlock uses. The pending number itself is
    // not passed in.
    VerifyItemButton(
        title = stringResource(id = R.string.verify),
        testTag = GROUP + ".IdentityAndOrderBlock.Button.Verify",
        onClick = state.onClickVerify,
        buttonStyle = ButtonStyle.FILL
    )
}

/**
 * GROUP serves as both the preview group name and the prefix of every button test tag in this
 * file.
 */
private const val GROUP = "PhoneVerifyScreen"
