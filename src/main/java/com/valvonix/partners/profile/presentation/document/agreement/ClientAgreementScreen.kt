/*
 * Shows the client agreement as scrollable text with a checkbox and a submit button fixed below
 * it, and leaves every decision to the UI state. The public entry point reads a
 * `ClientAgreementScreenVM` and collects its state flow. It wraps the content in a
 * `ScreenContainer` with the bottom navigation hidden and the back action wired in, then hands the
 * state to the internal overload. That overload draws the navigation bar and `MainBlock`, which
 * reports reaching the end of the text through `onEndScroll` and forwards clicks to the state's
 * callbacks.
 */
package com.valvonix.partners.profile.presentation.document.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.check_box.CheckBox
import com.valvonix.uikit.design_system.view.check_box.CheckBoxState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ClientAgreementScreen() {
	// `collectAsState` recomposes on each new emission, and reading `.value` here gives a plain
	// snapshot for the current composition.
	val state = viewModel<ClientAgreementScreenVM>().uiStateFlow.collectAsState().value
	ScreenContainer(
		ScreenContainerState(
			bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
			onBack = state.onBack,
		) {
			// The argument type selects the internal overload below, so this is not a recursive
			// call.
			ClientAgreementScreen(state)
		}
	)
}

/**
 * Takes the state as a parameter with no ViewModel, so previews can render it from a fixed test
 * state.
 */
@Composable
internal fun ClientAgreementScreen(state: ClientAgreementScreenUiState) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.systemBarsPadding(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// The nav bar has no leading icon; the lambda argument supplies the back button, which
		// calls the same `onBack` the container receives.
		NavBar(
			NavBarIconState.None,
			NavBarTitleState.Texts(
				title = stringResource(id = R.string.client_agreement_title),
				textAlign = TextAlign.Center,
			),
			{
				IconButton(onClick = state.onBack) {
					Icon(
						painter = painterResource(id = R.drawable.ic_arrow_back),
						contentDescription = null,
					)
				}
			},
		)
		// `fillMaxSize` gives `MainBlock` a bounded height, which the weighted text column below
		// needs to take only the space left after the checkbox and button.
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.TopStart,
		) {
			MainBlock(state)
		}
	}
}

@Composable
private fun MainBlock(state: ClientAgreementScreenUiState) {
	// The scroll position survives recomposition, and the effect below keys on it.
	val scrollState = rememberScrollState()

	// Reports to the state once the user has scrolled to the end of the agreement
	LaunchedEffect(scrollState.value, scrollState.maxValue) {
		// Because the effect is keyed on the scroll offset and its maximum, this runs again on every
		// change of either and calls onEndScroll each time the offset reaches the end, so the handler
		// must tolerate repeated calls. When the text fits without scrolling, maxValue becomes 0 once
		// the layout is measured and the call happens then.
		if (scrollState.value == scrollState.maxValue) {
			state.onEndScroll()
		}
	}

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// `weight(1F)` comes before `verticalScroll`, so the text area is sized to the leftover
		// height and scrolls inside it. Padding applied after the scroll modifier belongs to the
		// scrolled content and moves with it.
		Column(
			modifier = Modifier
				.weight(1F)
				.verticalScroll(scrollState)
				.padding(horizontal = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Spacer(modifier = Modifier.height(16.dp))
			Text(
				modifier = Modifier
					.fillMaxWidth()
					.testTagAndId("ClientAgreementScreen.Text.Description"),
				text = stringResource(id = R.string.client_agreement_description),
				color = AppThemeParam.colors.textPrimary,
				style = AppThemeParam.typography.subheadSemiBold,
			)
			Spacer(modifier = Modifier.height(25.dp))
			Text(
				modifier = Modifier
					.fillMaxWidth()
					.testTagAndId("ClientAgreementScreen.Text.Subtitle"),
				text = stringResource(id = R.string.client_agreement_subtitle),
				color = AppThemeParam.colors.textSecondary,
				style = AppThemeParam.typography.callout,
			)
			Spacer(modifier = Modifier.height(10.dp))
			Text(
				modifier = Modifier
					.fillMaxWidth()
					.testTagAndId("ClientAgreementScreen.Text.AgreementText"),
				text = stringResource(id = R.string.client_agreement_text),
				color = AppThemeParam.colors.textPrimary,
				style = AppThemeParam.typography.subhead,
			)
			Spacer(modifier = Modifier.height(16.dp))
		}
		// This block is outside the scroller, so the checkbox and button stay on screen whatever
		// the scroll position.
		Column(
			modifier = Modifier
				.padding(horizontal = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Spacer(modifier = Modifier.height(8.dp))
			// The checkbox's visual state is fixed at `DEFAULT`; its checked look comes only from
			// `state.checkBoxType`, and a tap just calls `onClickCheckBox`, leaving the state to
			// flip it.
			CheckBox(
				checkBoxStateUI = CheckBoxStateUI(
					checkBoxState = CheckBoxState.DEFAULT,
					checkBoxType = state.checkBoxType,
					text = buildAnnotatedString {
						append(stringResource(id = R.string.client_agreement_label_check))
					},
					onClick = state.onClickCheckBox,
				)
			)
			Spacer(modifier = Modifier.height(24.dp))
			// Whether the button is active comes wholly from `btnSubmitState`, and this screen
			// adds no condition of its own before `onClickSubmit`.
			Button(
				ButtonStateUI(
					modifier = Modifier
						.fillMaxWidth()
						.testTagAndId("ClientAgreementScreen.Button.Submit"),
					text = stringResource(id = R.string.submit),
					size = ButtonSize.XL,
					style = ButtonStyle.FILL,
					state = state.btnSubmitState,
					onClick = state.onClickSubmit
				)
			)
			Spacer(modifier = Modifier.height(16.dp))
		}
	}
}

/**
 * The previews cover the "ru" and "fa" locales, with "fa" checking right-to-left layout, plus a
 * 360dp and a 600dp width in "ru".
 */
@Preview(
	name = "ru",
	group = "ClientAgreementScreen",
	locale = "ru",
)
@Preview(
	name = "fa",
	group = "ClientAgreementScreen",
	locale = "fa",
)
@Preview(
	name = "small ru",
	group = "ClientAgreementScreen",
	locale = "ru",
	widthDp = 360,
)
@Preview(
	name = "large ru",
	group = "ClientAgreementScreen",
	locale = "ru",
	widthDp = 600,
)
@Composable
private fun TestClientAgreementScreen() = AppTheme {
	ClientAgreementScreen(
		state = testClientAgreementScreenUiState,
	)
}
