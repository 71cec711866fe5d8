/*
 * Builds the Compose login screen. The stateful LoginScreen gets LoginScreenVM, collects its UI
 * state flow and reports keyboard visibility to it. It then places the stateless overload inside
 * ScreenContainer, together with the loading flag and back handling. The stateless overload draws
 * the nav bar, the email field with dropdown hints, the password field, the login and
 * forgot-password buttons and a version footer, and it sends every user action to callbacks held
 * in LoginScreenUiState. When login succeeds, it commits autofill before it calls the navigation
 * callback.
 */
package com.valvonix.partners.auth.ui.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHints
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.rememberBackNavigation
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Stateful entry point. The opt-in is needed because WindowInsets.isImeVisible is an experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoginScreen() {
   // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recompositions
   // and configuration changes reuse the same LoginScreenVM.
   val vm: LoginScreenVM = viewModel()
   // collectAsState subscribes to the flow, and each emission triggers recomposition. All
   // callbacks read from uiState below therefore come from the latest emitted state.
   val uiState = vm.uiStateFlow.collectAsState().value

   // The lambda captures uiState from this composition, and the resulting handler becomes
   // ScreenContainer's back action.
   val backNav = rememberBackNavigation { uiState.onBack() }

   // Reading isImeVisible during composition makes showing or hiding the keyboard recompose this
   // function with the new value.
   var imeVisible = WindowInsets.isImeVisible

   // Keyed on the visibility value, the effect restarts only when that value changes.
   // onKeyboardChangeShow therefore runs once on first composition and once per change, not on
   // every recomposition.
   LaunchedEffect(imeVisible) {
      uiState.onKeyboardChangeShow(imeVisible)
   }

   // The container receives the loading flag from state and a bottom nav bar state built with
   // false. The login content itself is rendered by the stateless overload.
   ScreenContainer(
      state = ScreenContainerState(
         isLoading = uiState.isLoading,
         bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
         onBack = backNav,
         content = {
            LoginScreen(
               screenUiState = uiState,
            )
         }
      )
   )
}

/**
 * Renders only from the passed LoginScreenUiState, with no view model, so previews can drive it
 * with a fixed state.
 */
@Composable
internal fun LoginScreen(screenUiState: LoginScreenUiState) {

   // A separate back handler for the nav bar arrow, built from the same onBack callback as the
   // outer screen's.
   val backNav: () -> Unit = rememberBackNavigation { screenUiState.onBack() }

   // Used to reset keyboard focus on email or password fields, depending on user actions
   val focusManager = LocalFocusManager.current

   // One padding value shared by the inputs, dropdown, buttons and footer keeps all of them
   // aligned 16dp from the edges.
   val horizontalPadding = PaddingValues(horizontal = 16.dp)

   // The autofill manager can be null, which is why commit is called with a safe call.
   val autofillManager = LocalAutofillManager.current

   // Runs when isLoginSuccessful changes. Commit comes first, while the fields are still composed,
   // so the autofill session ends with the entered credentials before onNavigateAfterSaveLoginPass
   // leaves the screen.
   LaunchedEffect(screenUiState.isLoginSuccessful) {
      if (screenUiState.isLoginSuccessful) {
         autofillManager?.commit()
         screenUiState.onNavigateAfterSaveLoginPass()
      }
   }

   // Fills the screen inside the system bars. Fixed spacers separate the controls, and the final
   // weighted Box takes whatever height remains.
   Column(
      modifier = Modifier
         .fillMaxSize()
         .systemBarsPadding(),
   ) {
      NavBar(
         navBarIconState = NavBarIconState.Arrow(backNav),
         navBarTitleState = NavBarTitleState.Texts(title = stringResource(R.string.login))
      )

      Spacer(Modifier.height(64.dp))

      // The hints open only if the state's flag is set and the email is not blank. For example, an
      // email of "   " keeps the list closed even when the flag is true. Picking a hint passes it
      // to onEmailHintClick and then clears focus with force=true, which closes the keyboard. An
      // empty emailDescription becomes null, so the input shows no description line.
      DropdownHints(
         dropdownHintsUiState = DropdownHintsUiState(
            expanded = screenUiState.isDropdownHintsShow && screenUiState.email.isNotBlank(),
            currentText = screenUiState.email,
            horizontalPaddingValue = horizontalPadding,
            position = screenUiState.dropdownPosition,
            items = screenUiState.emailHintList,
            onItemClick = { resultEmail ->
               screenUiState.onEmailHintClick(resultEmail)
               focusManager.clearFocus(true)
            },
            modifier = Modifier,
            maxHeight = 166.dp,
            gap = 0.dp,
            anchor = {
               Input(
                  uiState = InputUiState.InputText(
                     text = screenUiState.email,
                     onValueChange = screenUiState.onChangeEmail,
                     paddingValues = horizontalPadding,
                     label = stringResource(R.string.your_email),
                     description = screenUiState.emailDescription.ifEmpty { null },
                     keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                     ),
                     size = InputSize.XL,
                     isError = screenUiState.emailIsError,
                     enabled = screenUiState.enabled,
                     onFocusChange = screenUiState.onFocusChangeLogin,
                  ),
               )
            },
         ),
      )
      Spacer(Modifier.height(24.dp))

      // The password field uses ImeAction.Done, and its onDone clears focus to dismiss the
      // keyboard. As with email, an empty passwordDescription is passed as null.
      Input(
         uiState = InputUiState.InputPassword(
            text = screenUiState.password,
            onValueChange = screenUiState.onChangePassword,
            paddingValues = horizontalPadding,
            label = stringResource(R.string.your_password),
            description = screenUiState.passwordDescription.ifEmpty { null },
            keyboardActions = KeyboardActions(
               onDone = {
                  focusManager.clearFocus()
               }
            ),
            keyboardOptions = KeyboardOptions(
               keyboardType = KeyboardType.Password,
               imeAction = ImeAction.Done,
            ),
            size = InputSize.XL,
            isError = screenUiState.passwordIsError,
            enabled = screenUiState.enabled,
            onFocusChange = screenUiState.onFocusChangePassword,
            onChangeVisiblePassword = screenUiState.onChangeVisiblePassword,
         ),
      )
      Spacer(Modifier.height(36.dp))

      // The button's state comes from loginBtnState, so the state holder decides whether it is
      // enabled or busy.
      Button(
         ButtonStateUI(
            text = stringResource(R.string.entrance),
            size = ButtonSize.XL,
            style = ButtonStyle.FILL,
            state = screenUiState.loginBtnState,
            modifier = Modifier
               .fillMaxWidth()
               .padding(horizontalPadding)
               .testTagAndId("LoginScreen.Button.Login"),
         ) {
            // Focus is cleared before the login callback, so the keyboard is dismissed and neither
            // field stays focused while login runs.
            focusManager.clearFocus()
            screenUiState.onClickLoginBtn()
         }
      )

      Spacer(Modifier.height(8.dp))
      Button(
         ButtonStateUI(
            text = stringResource(R.string.forgot_password),
            size = ButtonSize.XL,
            style = ButtonStyle.GHOST,
            state = screenUiState.forgotPasswordBtnState,
            modifier = Modifier
               .fillMaxWidth()
               .padding(horizontalPadding)
               .align(Alignment.CenterHorizontally)
               .testTagAndId("LoginScreen.Button.FogotPassword"),
         ) {
            // Same order as the login button: clear focus first, then run the forgot-password
            // callback.
            focusManager.clearFocus()
            screenUiState.onClickForgotPasswordBtn()
         }
      )
      Spacer(Modifier.height(16.dp))
      // weight(1f) gives this Box all the leftover column height, and the inner column aligned
      // BottomCenter pins the version footer to the bottom on any screen height.
      Box(
         modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
      ) {
         Column(
            modifier = Modifier
               .padding(horizontalPadding)
               .align(Alignment.BottomCenter),
         ) {

            // The version text is inserted as the format argument of R.string.app_version.
            Text(
               text = stringResource(R.string.app_version, "1.0.8"),
               modifier = Modifier
                  .testTagAndId("LoginScreen.Text.AppVersion"),
               color = AppThemeParam.colors.textSecondary,
               style = AppThemeParam.typography.footnote,
               textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(32.dp))
         }
      }
   }
}

/**
 * The previews cover Russian at default, 360dp and 600dp widths, plus Persian, a right-to-left
 * locale, to check the layout across widths and text directions.
 */
@Preview(group = "LoginScreen", locale = "ru", name = "ru")
@Preview(group = "LoginScreen", locale = "ru", name = "small ru", widthDp = 360)
@Preview(group = "LoginScreen", locale = "fa", name = "fa")
@Preview(group = "LoginScreen", locale = "ru", name = "large ru", widthDp = 600)
@Composable
private fun TestLoginScreen() {
   // Wrapped in AppTheme so the themed components render with app styling.
   AppTheme {
      LoginScreen(testLoginScreenUiState)
   }
}
