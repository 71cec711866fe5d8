/*
 * Draws the third registration step: three single-line inputs, a message area, a client-database
 * switch and a submit button, laid out top to bottom with fixed spacers. Each field shows its text
 * from uiState and hands every edit to the matching uiState callback, so the shown value changes
 * only when uiState is rebuilt. The help icons beside the labels forward taps to their own uiState
 * callbacks. Submitting clears focus, then calls onNextStep after a short delay inside a
 * coroutine, guarded by a remembered job so repeated taps start at most one pending call.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.common.ui.LabelWithIcon
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.switch_.Switch
import com.valvonix.uikit.design_system.view.switch_.SwitchUiState
import com.valvonix.uikit.design_system.view.text_area.TextArea
import com.valvonix.uikit.design_system.view.text_area.TextAreaUiState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Third registration step. It keeps no form state of its own: every value and callback comes from
 * uiState, so edits and taps only reach the screen through those callbacks.
 */
@Suppress("FunctionNaming", "LongMethod")
@Composable
fun RegistrationPartnerStep3(uiState: RegistrationPartnerScreenUiState) {
    // One drawable serves all four field labels; the database row below refers to the same
    // resource directly.
    val questionIcon = R.drawable.ic_ds_question
    // The scope belongs to this composition, so if the step leaves the screen while a submit is
    // waiting, the coroutine is cancelled and onNextStep is not called.
    val scope = rememberCoroutineScope()
    // Kept across recompositions by remember; it stays null until the first submit tap.
    var nextStepJob by remember { mutableStateOf<Job?>(null) }
    // Used by the message area's Done action and by the submit button to drop focus from the
    // current field.
    val focusManager = LocalFocusManager.current
    // A focusable one-dp box placed before the first field, so the layout has a focusable element
    // ahead of the inputs.
    Box(
        modifier = Modifier
            .focusable()
            .size(1.dp)
    )
    Spacer(modifier = Modifier.height(24.dp))
    LabelWithIcon(text = R.string.experience_in_trading, icon = questionIcon, onIconClick = uiState.onClickExperienceTradingIcon)
    // ImeAction.Next moves focus on to the following field; uiState.enabled turns editing on or
    // off for this input.
    Input(
        InputUiState.InputText(
            text = uiState.experienceTradingText,
            onValueChange = uiState.onChangeExperienceTrading,
            size = InputSize.XL,
            label = stringResource(R.string.experience_in_trading),
            enabled = uiState.enabled,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    )
    Spacer(modifier = Modifier.height(24.dp))
    LabelWithIcon(text = R.string.experience_in_affiliate_programs, icon = questionIcon, onIconClick = uiState.onClickExperienceAffiliateProgramsIcon)
    Input(
        InputUiState.InputText(
            text = uiState.experienceAffiliateProgramsText,
            onValueChange = uiState.onChangeExperienceAffiliatePrograms,
            size = InputSize.XL,
            label = stringResource(R.string.experience_in_affiliate_programs),
            enabled = uiState.enabled,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    )
    Spacer(modifier = Modifier.height(24.dp))
    LabelWithIcon(text = R.string.website, icon = questionIcon, onIconClick = uiState.onClickWebsiteIcon)
    // Only this field shows an error; both the flag and the description text come from uiState, so
    // the check happens wherever uiState is built.
    Input(
        InputUiState.InputText(
            text = uiState.websiteText,
            onValueChange = uiState.onChangeWebsite,
            size = InputSize.XL,
            label = stringResource(R.string.enter_url_your_website),
            enabled = uiState.enabled,
            isError = uiState.isErrorWebsite,
            description = uiState.errorWebsiteText,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    )
    Spacer(modifier = Modifier.height(24.dp))
    LabelWithIcon(text = R.string.message, icon = questionIcon, onIconClick = uiState.onClickMessageIcon)
    // Input stops at 255 characters, and Done ends editing by clearing focus instead of moving to
    // another field.
    TextArea(
        TextAreaUiState(
            text = uiState.messageText,
            placeholder = stringResource(R.string.message_label),
            onTextChanged = uiState.onChangeMessage,
            paddingValues = PaddingValues(0.dp),
            maxLength = 255,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        )
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Built by hand rather than with LabelWithIcon so the label, help icon and switch share one 24
    // dp line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.clients_database),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.footnote,
        )
        Spacer(modifier = Modifier.width(4.dp))
        IconButton(
            onClick = uiState.onClickDataBaseIcon,
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ds_question),
                contentDescription = null
            )
        }
        // The weighted spacer takes all leftover width and pushes the switch to the far end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // The checked state is read from isClientDataBase; toggles go only through
        // onChangeDataBase.
        Switch(
            SwitchUiState(
                checked = uiState.isClientDataBase,
                enabled = uiState.enabled,
                onCheckedChange = uiState.onChangeDataBase
            )
        )
    }
    Spacer(modifier = Modifier.height(36.dp))
    Button(
        ButtonStateUI(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            text = stringResource(R.string.cooperation_model_become_partner),
            size = ButtonSize.XL,
            style = ButtonStyle.FILL,
            state = ButtonState.DEFAULT,
            onClick = {
                focusManager.clearFocus()
                if (nextStepJob?.isActive != true) nextStepJob = scope.launch {
                    // onNextStep runs 200 ms after the tap, not inside the click handler itself.
                    delay(200)
                    // Runs in the coroutine on the composition scope, so cancelling that scope
                    // during the delay skips this call.
                    uiState.onNextStep.invoke()
                }
            },
        )
    )
}
