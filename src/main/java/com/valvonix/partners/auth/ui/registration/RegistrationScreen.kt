/*
 * Builds the registration form in two layers. The public entry gets the view model, collects its
 * state, passes keyboard visibility to it and hosts the form in ScreenContainer with the state's
 * loading flag and back handler. The internal overload only reads RegistrationScreenUiState and
 * sends every edit, focus change and click back through the callbacks it carries. Error flags and
 * messages come ready from the state; nothing here validates input.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHints
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCard
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.check_box.CheckBox
import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownSize
import com.valvonix.uikit.utils.testTagAndId

/**
 * The opt-in is needed for WindowInsets.isImeVisible, an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RegistrationScreen() {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so recomposition
    // and configuration changes reuse it and its state.
    val viewModel: RegistrationScreenVM = viewModel()
    // Each new value from uiStateFlow recomposes this function, and uiState holds the latest one.
    val uiState by viewModel.uiStateFlow.collectAsState()

    val imeVisible = WindowInsets.isImeVisible
    // Keyed on imeVisible, so the callback runs once on first composition and again only when the
    // keyboard appears or hides, not on every recomposition. It uses the onKeyboardChangeShow of
    // the state that was current when the effect started.
    LaunchedEffect(imeVisible) {
        uiState.onKeyboardChangeShow(imeVisible)
    }

    // The form is the container's content, and loading and back handling come from the same state.
    ScreenContainer(
        state = ScreenContainerState(
            isLoading = uiState.isLoading,
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = uiState.onBack,
            content = {
                RegistrationScreen(uiState = uiState)
            }
        )
    )
}

/**
 * Stateless form: names, email with hints, phone card, optional partner code, agreement and the
 * create-account button.
 */
@Composable
internal fun RegistrationScreen(uiState: RegistrationScreenUiState) {
    // One 16 dp horizontal inset for every field, button and text, so their edges line up.
    val paddingHorizontal = PaddingValues(horizontal = 16.dp)
    // Shared by the email hint pick and the create button, both of which drop focus.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arrow calls the same onBack that the container gets.
        NavBar(
            navBarIconState = NavBarIconState.Arrow(uiState.onBack),
            navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.registration))
        )

        Text(
            text = stringResource(R.string.registration_title),
            modifier = Modifier.padding(paddingHorizontal),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.footnote,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // takeIf passes null instead of an empty string when the state has no message for the
        // field. ImeAction.Next lets the keyboard action move to the next field. The error look
        // follows firstNameIsError, and the enabled flag disables every field together.
        Input(
            InputUiState.InputText(
                text = uiState.firstName,
                onValueChange = uiState.onChangeFirstName,
                paddingValues = paddingHorizontal,
                label = stringResource(R.string.first_name),
                description = uiState.firstNameDescription.takeIf { it.isNotEmpty() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                size = InputSize.L,
                isError = uiState.firstNameIsError,
                enabled = uiState.enabled,
                onFocusChange = uiState.onFocusChangeFirstName,
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The same setup as the first name, fed by the last-name members of the state.
        Input(
            InputUiState.InputText(
                text = uiState.lastName,
                onValueChange = uiState.onChangeLastName,
                paddingValues = paddingHorizontal,
                label = stringResource(R.string.last_name),
                description = uiState.lastNameDescription.takeIf { it.isNotEmpty() },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                size = InputSize.L,
                isError = uiState.lastNameIsError,
                enabled = uiState.enabled,
                onFocusChange = uiState.onFocusChangeLastName,
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The email field lives inside EmailInput because it is the anchor of the hint dropdown.
        EmailInput(uiState, focusManager, paddingHorizontal)

        Spacer(modifier = Modifier.height(24.dp))

        // The phone card takes no padding parameter, so the horizontal inset is applied here.
        Box(modifier = Modifier.padding(paddingHorizontal)) {
            // The card gets no current number from this state. It reports each edit through
            // onPhoneChanged and onCountryCodeChanged and only shows the two error flags it is
            // given.
            PhoneDropDownCard(
                uiState = PhoneDropDownCardOuterUiState(
                    enabled = uiState.enabled,
                    isShowInvalidPhoneNumberError = uiState.isShowInvalidPhoneNumberError,
                    isShowPhoneNumberError = uiState.isShowPhoneNumberError,
                    size = PhoneDropDownSize.L,
                    onPhoneChanged = uiState.onPhoneChanged,
                    onCountryCodeChanged = uiState.onCountryCodeChanged,
                    onFocusChange = uiState.onFocusChangePhone,
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The partner code field shows once the user asks for it.
        if (uiState.isShowPartnerCodeEnter) {
            // Done instead of Next, since this is the last text field when it is shown.
            Input(
                InputUiState.InputText(
                    text = uiState.partnerCode,
                    onValueChange = uiState.onChangePartnerCode,
                    paddingValues = paddingHorizontal,
                    label = stringResource(R.string.partner_code),
                    description = uiState.partnerCodeDescription.takeIf { it.isNotEmpty() },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    size = InputSize.L,
                    isError = uiState.partnerCodeIsError,
                    enabled = uiState.enabled,
                    onFocusChange = uiState.onFocusChangePartnerCode,
                )
            )
        } else {
            // The ghost button stands in for the field and calls onClickShowPartnerCodeBtn; the
            // field replaces it on the recomposition where isShowPartnerCodeEnter is true.
            Button(
                ButtonStateUI(
                    modifier = Modifier
                        .padding(paddingHorizontal)
                        .testTagAndId("RegistrationScreen.Button.PartnerCode"),
                    text = stringResource(R.string.partner_code),
                    size = ButtonSize.M,
                    style = ButtonStyle.GHOST,
                    state = ButtonState.DEFAULT,
                    onClick = uiState.onClickShowPartnerCodeBtn,
                )
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The inset goes on the Box because the check box's own horizontal padding is zero.
        Box(modifier = Modifier.padding(paddingHorizontal)) {
            // Agreement text with the terms part styled and clickable as a link
            val agreementText = buildAnnotatedString {
                val termsLink = stringResource(R.string.terms_link)
                val termsText = stringResource(R.string.registration_terms_text, termsLink)
                // The whole sentence gets the headline colour, and the link style below paints
                // only the link range in the accent colour.
                withStyle(SpanStyle(color = AppThemeParam.colors.textHeadline)) {
                    append(termsText)
                }
                // A Clickable annotation opens nothing by itself: a tap on the range only calls
                // onClickTerms.
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = TextLinkStyles(style = SpanStyle(color = AppThemeParam.colors.accentBranded)),
                        linkInteractionListener = LinkInteractionListener { uiState.onClickTerms() },
                    ),
                    start = termsText.indexOf(termsLink),
                    end = termsText.indexOf(termsLink) + termsLink.length,
                )
            }
            // A maxLine of Int.MAX_VALUE lets the agreement wrap over as many lines as it needs.
            CheckBox(
                CheckBoxStateUI(
                    checkBoxState = uiState.agreementCheckBoxState,
                    checkBoxType = uiState.agreementChecked,
                    text = agreementText,
                    onClick = uiState.onAgreementCheck,
                    maxLine = Int.MAX_VALUE,
                    paddingValues = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                )
            )
        }

        // Keeps at least 32 dp between the agreement and the create button.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 32.dp)
        )

        // Its look follows createAccountBtnState. The tap clears focus before calling
        // onClickCreateAccountBtn, so the edited field loses focus and the keyboard can close.
        Button(
            ButtonStateUI(
                modifier = Modifier
                    .padding(paddingHorizontal)
                    .fillMaxWidth()
                    .testTagAndId("RegistrationScreen.Button.CreateAccount"),
                text = stringResource(R.string.continue_text),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = uiState.createAccountBtnState,
                onClick = {
                    focusManager.clearFocus()
                    uiState.onClickCreateAccountBtn()
                },
            )
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The email field with its dropdown of completed addresses; picking one fills the field and drops
 * the focus.
 */
@Composable
internal fun EmailInput(
    uiState: RegistrationScreenUiState,
    focusManager: FocusManager,
    paddingHorizontal: PaddingValues,
) {
    // The list opens only when the state asks for hints and the email is not blank, so an empty or
    // spaces-only address never shows it. Picking a hint clears focus with force set to true,
    // which drops focus even if the focused field would keep it. The list is capped at 166 dp.
    DropdownHints(
        DropdownHintsUiState(
            expanded = uiState.isDropdownHintsShow && uiState.email.isNotBlank(),
            currentText = uiState.email,
            horizontalPaddingValue = paddingHorizontal,
            position = uiState.dropdownPosition,
            items = uiState.emailHintList,
            onItemClick = { resultEmail ->
                uiState.onEmailHintClick(resultEmail)
                focusManager.clearFocus(true)
            },
            maxHeight = 166.dp,
            anchor = {
                Input(
                    InputUiState.InputText(
                        text = uiState.email,
                        onValueChange = uiState.onChangeEmail,
                        paddingValues = paddingHorizontal,
                        label = stringResource(R.string.your_email),
                        description = uiState.emailDescription.takeIf { it.isNotEmpty() },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next,
                        ),
                        size = InputSize.L,
                        isError = uiState.emailIsError,
                        enabled = uiState.enabled,
                        onFocusChange = uiState.onFocusChangeEmail,
                    )
                )
            },
        ),
    )
}
