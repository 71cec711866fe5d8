/*
 * Renders the full-registration form: first and last name, phone with country code, a terms
 * agreement checkbox and a get-full-access button. FullRegistrationScreen gets
 * FullRegistrationScreenVM, collects its uiStateFlow and passes each state to ScreenContainer,
 * whose content lambda draws FullRegistrationScreenContent. That places MainBlock with an
 * UnknownErrorBlock over it. The composables keep no form data of their own: every value is read
 * from FullRegistrationScreenUiState, and every user action leaves through a lambda carried on
 * that same state. Each new emission therefore redraws the form from the view model's current
 * data.
 */
package com.valvonix.partners.auth.ui.full_registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCard
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.UnknownErrorBlock
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.check_box.CheckBox
import com.valvonix.uikit.design_system.view.check_box.CheckBoxState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarActionText
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownSize
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun FullRegistrationScreen() {
    // viewModel() ties the view model to the nearest ViewModelStoreOwner, so the same instance and
    // its state persist across recompositions instead of being rebuilt on each one.
    val viewModel: FullRegistrationScreenVM = viewModel()
    // collectAsState makes the screen recompose on each emission of uiStateFlow; the by delegate
    // means every read of uiState sees the latest value.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val outerNavBarUiState = BottomNavBarOuterUiState(false)

    // onBack gets an empty lambda, so this screen adds no back behaviour of its own; the loading
    // flag and the content both come from the collected state.
    ScreenContainer(
        state = ScreenContainerState(
            isLoading = uiState.isLoading,
            onBack = { },
            bottomNavBarOuterUiState = outerNavBarUiState,
            content = {
                FullRegistrationScreenContent(
                    uiState = uiState
                )
            }
        )
    )
}

@Composable
internal fun FullRegistrationScreenContent(
    uiState: FullRegistrationScreenUiState
) {
    // Box stacks its children in order, so UnknownErrorBlock is drawn after MainBlock and lies
    // above the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        MainBlock(uiState)
        // The flag is passed through unchanged; UnknownErrorBlock decides itself what to show for
        // it.
        UnknownErrorBlock(isError = uiState.isError)
    }
}

@Composable
internal fun MainBlock(uiState: FullRegistrationScreenUiState) {
    // One shared horizontal inset is used for the inputs, the phone card, the checkbox and the
    // button, so their edges line up.
    val paddingHorizontal = PaddingValues(horizontal = 16.dp)
    // The focus manager is read here in composable scope because composition locals cannot be read
    // inside the button's onClick lambda, which is not composable.
    val focusManager = LocalFocusManager.current
    // verticalScroll lets the whole form scroll when it is taller than the screen, for example
    // while the keyboard is open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavBar(
            navBarIconState = NavBarIconState.None,
            navBarTitleState = NavBarTitleState.Texts(
                title = stringResource(com.valvonix.partners.R.string.full_registration),
                textAlign = TextAlign.Center,
            ),
            content = {
                NavBarActionText(
                    text = stringResource(com.valvonix.partners.R.string.logout),
                    onClick = uiState.onLogout
                )
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // takeIf turns an empty description into null, so Input gets no description rather than an
        // empty one; ImeAction.Next asks the keyboard for a next action instead of done.
        Input(
            InputUiState.InputText(
                text = uiState.firstName,
                onValueChange = uiState.onChangeFirstName,
                paddingValues = paddingHorizontal,
                label = stringResource(com.valvonix.partners.R.string.first_name),
                description = uiState.firstNameDescription.takeIf { it.isNotEmpty() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                size = InputSize.L,
                isError = uiState.firstNameIsError,
                enabled = uiState.enabled,
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Mirrors the first-name field: the same size, the same enabled flag, and empty-to-null
        // handling of its own description.
        Input(
            InputUiState.InputText(
                text = uiState.lastName,
                onValueChange = uiState.onChangeLastName,
                paddingValues = paddingHorizontal,
                label = stringResource(com.valvonix.partners.R.string.last_name),
                description = uiState.lastNameDescription.takeIf { it.isNotEmpty() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                size = InputSize.L,
                isError = uiState.lastNameIsError,
                enabled = uiState.enabled,
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The padding is applied by this wrapping Box because the phone card's outer state takes
        // no padding values.
        Box(modifier = Modifier.padding(paddingHorizontal)) {
            // Both phone error flags are forwarded separately, so the card can tell an invalid
            // number apart from the other phone error.
            PhoneDropDownCard(
                uiState = PhoneDropDownCardOuterUiState(
                    enabled = uiState.enabled,
                    isShowInvalidPhoneNumberError = uiState.isShowInvalidPhoneNumberError,
                    isShowPhoneNumberError = uiState.isShowPhoneNumberError,
                    size = PhoneDropDownSize.L,
                    onPhoneChanged = uiState.onPhoneChanged,
                    onCountryCodeChanged = uiState.onCountryCodeChanged,
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Box(modifier = Modifier.padding(paddingHorizontal)) {
            val checkBoxPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
            // Agreement text with the terms part styled and clickable as a link
            val agreementText = buildAnnotatedString {
                // termsLink is passed as a format argument to registration_terms_text, so the
                // link's exact text appears inside termsText; the indexOf calls below depend on
                // that.
                val termsLink = stringResource(com.valvonix.partners.R.string.terms_link)
                val termsText = stringResource(com.valvonix.partners.R.string.registration_terms_text, termsLink)
                // The whole sentence is first given the headline colour; the link style below then
                // recolours only the link's range.
                withStyle(SpanStyle(color = AppThemeParam.colors.textHeadline)) {
                    append(termsText)
                }
                val linkStyles = TextLinkStyles(style = SpanStyle(color = AppThemeParam.colors.accentBranded))
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = linkStyles,
                        linkInteractionListener = LinkInteractionListener { uiState.onClickTerms() },
                    ),
                    start = termsText.indexOf(termsLink),
                    end = termsText.indexOf(termsLink) + termsLink.length,
                )
            }
            // maxLine of Int.MAX_VALUE lets the agreement text wrap to as many lines as it needs;
            // the checked state is read from agreementChecked and each toggle goes to
            // onAgreementCheck.
            CheckBox(
                CheckBoxStateUI(
                    checkBoxState = CheckBoxState.DEFAULT,
                    checkBoxType = uiState.agreementChecked,
                    text = agreementText,
                    onClick = uiState.onAgreementCheck,
                    maxLine = Int.MAX_VALUE,
                    paddingValues = checkBoxPadding,
                )
            )
        }

        // defaultMinSize keeps a gap of at least 100dp between the agreement checkbox and the
        // button.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 100.dp)
        )

        // onClick clears focus first, which ends editing in the focused field, and only then calls
        // onClickGetFullAccess. getFullAccessState sets the button's state, and the test tag lets
        // UI tests find the button.
        Button(
            ButtonStateUI(
                modifier = Modifier
                    .padding(paddingHorizontal)
                    .fillMaxWidth()
                    .testTagAndId("FullRegistrationScreen.Button.GetFullAccess"),
                text = stringResource(com.valvonix.partners.R.string.restricted_user_btn_get_access),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = uiState.getFullAccessState,
                onClick = {
                    focusManager.clearFocus()
                    uiState.onClickGetFullAccess()
                },
            )
        )

        // Leaves 24dp below the button so it does not sit flush against the end of the scrolling
        // column.
        Spacer(modifier = Modifier.size(24.dp))
    }
}
