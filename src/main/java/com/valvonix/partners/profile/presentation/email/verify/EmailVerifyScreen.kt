/*
 * Shows the email verification screen: the public composable gets a view model, collects its UI
 * state and hands it to a screen container whose content is the stateless overload. That overload
 * draws a nav bar with a back arrow, a skeleton placeholder and, once email data is present, one
 * of two blocks chosen by the verification state. The previews render both blocks with sample
 * states in two locales and two widths.
 */
package com.valvonix.partners.profile.presentation.email.verify

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.profile.domain.entity.EmailVerifyState
import com.valvonix.partners.profile.presentation.view.VerifyItemButton
import com.valvonix.partners.profile.presentation.view.VerifyItemCard
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

@Composable
fun EmailVerifyScreen() {
    // The factory lambda runs only when no instance is stored yet for the current owner, so
    // recomposition reuses the same view model and its state.
    val viewModel = viewModel<EmailVerifyScreenVM> {
        EmailVerifyScreenVM()
    }
    // The no-argument collectAsState needs a StateFlow, so a current value always exists. Each new
    // emission recomposes this function with the fresh state.
    val stateUi = viewModel.uiStateFlow.collectAsState().value
    // The same onBack is passed to the container here and bound to the nav bar arrow inside the
    // content.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = stateUi.onBack,
            content = { EmailVerifyScreen(stateUi) }
        )
    )
}

/**
 * Takes the whole UI state as a parameter and holds no state of its own, so previews can call it
 * directly without a view model.
 */
@Composable
internal fun EmailVerifyScreen(state: EmailVerifyScreenUiState) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nav Bar
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arrow lambda reads state.onBack at click time, so it calls whatever callback the
            // latest state carries.
            NavBar(
                navBarIconState = NavBarIconState.Arrow { state.onBack() },
                navBarTitleState = NavBarTitleState.Texts(
                    title = stringResource(R.string.verification_email_title)
                )
            )
        }
        // Screen
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Skeleton
            StatusBlock(
                uiState = StatusBlockUiState.Skeleton(
                    isVisibility = state.isSkeleton,
                    paddingValue = PaddingValues(16.dp)
                )
            )
            // Loaded Screen
            state.emailUiState?.let { emailUi ->
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The skeleton and this column share the same Box at its top start, so if
                    // isSkeleton is true while emailUiState is non-null, both draw over each
                    // other. The when covers every enum value: NONE and ORDER render an empty
                    // column, and a null emailUiState renders nothing besides the skeleton.
                    when (emailUi.emailVerifyState) {
                        EmailVerifyState.NONE -> {}
                        EmailVerifyState.IDENTITY_AND_ORDER -> IdentityAndOrderBlock(emailUi)
                        EmailVerifyState.IDENTITY -> IdentityBlock(emailUi)
                        EmailVerifyState.ORDER -> {}
                    }
                }
            }
        }
    }
}

/**
 * Shows only the confirmed address, followed by a filled Change button. It does not read
 * emailOrder or onClickVerify.
 */
@Composable
internal fun ColumnScope.IdentityBlock(state: EmailUiState) {
    VerifyItemCard(
        label = stringResource(R.string.your_phone_confirmed),
        verifyItemValue = state.emailIdentity,
        icon = R.drawable.ic_ds_tick_circle,
        color = AppThemeParam.colors.accentPositive,
    )
    // The 36 dp gap sets the Change button apart from the card. The combined block puts its Change
    // button directly under its card.
    Spacer(Modifier.height(36.dp))
    // Each block uses a distinct test tag for its buttons, so UI tests can tell which block is on
    // screen.
    VerifyItemButton(
        title = stringResource(R.string.change),
        testTag = "EmailVerifyScreen.IdentityBlock.Button.Change",
        onClick = state.onClickChange,
        buttonStyle = ButtonStyle.FILL
    )
}

/**
 * Shows the confirmed address with an outlined Change button. After a 24 dp gap, it shows the
 * pending address with a filled Verify button, which marks the primary action in this state.
 */
@Composable
internal fun ColumnScope.IdentityAndOrderBlock(state: EmailUiState) {
    VerifyItemCard(
        label = stringResource(R.string.your_phone_confirmed),
        verifyItemValue = state.emailIdentity,
        icon = R.drawable.ic_ds_tick_circle,
        color = AppThemeParam.colors.accentPositive,
    )
    VerifyItemButton(
        title = stringResource(R.string.change),
        testTag = "EmailVerifyScreen.IdentityAndOrderBlock.Button.Change",
        onClick = state.onClickChange,
        buttonStyle = ButtonStyle.OUTLINE
    )
    Spacer(Modifier.height(24.dp))
    VerifyItemCard(
        label = stringResource(R.string.phone_verification_in_progress),
        verifyItemValue = state.emailOrder,
        icon = R.drawable.ic_ds_time_circle,
        color = AppThemeParam.colors.accentWarning,
    )
    // While isLoadingBtnVerify is true the button gets ButtonState.LOAD, and otherwise DEFAULT.
    // The view model toggles the flag; this block only reflects it.
    VerifyItemButton(
        title = stringResource(R.string.verify),
        testTag = "EmailVerifyScreen.IdentityAndOrderBlock.Button.Verify",
        onClick = state.onClickVerify,
        buttonStyle = ButtonStyle.FILL,
        state = if (state.isLoadingBtnVerify) ButtonState.LOAD else ButtonState.DEFAULT
    )
}

/**
 * The four stacked previews render the same state in Russian, in Persian (a right-to-left locale),
 * and in Russian at 360 dp and 600 dp widths.
 */
@Preview(
    group = "EmailVerifyScreen",
    name = "ru",
    locale = "ru"
)
@Preview(
    group = "EmailVerifyScreen",
    name = "fa",
    locale = "fa"
)
@Preview(
    group = "EmailVerifyScreen",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "EmailVerifyScreen",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
@Composable
private fun TestEmailVerifyScreenIdentity() {
    AppTheme {
        // emailOrder is empty here because IdentityBlock never reads it, and the no-op callbacks
        // are enough for rendering.
        EmailVerifyScreen(
            EmailVerifyScreenUiState(
                isSkeleton = false,
                emailUiState = EmailUiState(
                    emailVerifyState = EmailVerifyState.IDENTITY,
                    emailIdentity = "user@mail.example",
                    emailOrder = "",
                    onClickChange = {},
                    onClickVerify = {},
                    isLoadingBtnVerify = false
                ),
                onBack = {}
            )
        )
    }
}

@Preview(
    group = "EmailVerifyScreen",
    name = "ru",
    locale = "ru"
)
@Preview(
    group = "EmailVerifyScreen",
    name = "fa",
    locale = "fa"
)
@Preview(
    group = "EmailVerifyScreen",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "EmailVerifyScreen",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
@Composable
private fun TestEmailVerifyScreenIdentityAndOrder() {
    AppTheme {
        // Both addresses are filled because this block shows the confirmed and the pending email
        // together, with the Verify button in its default state.
        EmailVerifyScreen(
            EmailVerifyScreenUiState(
                isSkeleton = false,
                emailUiState = EmailUiState(
                    emailVerifyState = EmailVerifyState.IDENTITY_AND_ORDER,
                    emailIdentity = "user@mail.example",
                    emailOrder = "new.user@mail.example",
                    onClickChange = {},
                    onClickVerify = {},
                    isLoadingBtnVerify = false
                ),
                onBack = {}
            )
        )
    }
}
