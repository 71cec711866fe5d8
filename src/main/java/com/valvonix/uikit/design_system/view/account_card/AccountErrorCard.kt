/*
 * Draws the error state of an account card: the shared Card with an elevated background holds a
 * column with a dots icon, a message and a retry button. The message and button label come from
 * string resource ids on the ui state, and the button calls the state's onClickRefresh callback.
 * Previews render the card under AppTheme across locales and widths.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Public entry point, which only supplies the Card background and hands the same state to the
 * inner layout.
 */
@Composable
fun AccountErrorCard(uiState: AccountCardUiState.AccountErrorCard) {
    Card(
        uiState = CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = {
                AccountErrorCardInner(uiState)
            }
        )
    )
}

@Composable
internal fun AccountErrorCardInner(card: AccountCardUiState.AccountErrorCard) {
    // The column has a fixed height of 204dp, and SpaceBetween pins the icon to the top and the
    // button to the bottom, inside 12dp side and 18dp vertical padding. The message sits in the
    // remaining middle space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(204.dp)
            .padding(horizontal = 12.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_dots),
            contentDescription = "",
            modifier = Modifier.testTagAndId("AccountErrorCard.Text.Icon")
        )
        // Resolved during composition in the current locale, so the previews below show each
        // locale's translation.
        val errorText = stringResource(id = card.errorLoadDataTextId)
        val errorTextStyle = AppThemeParam.typography.subhead
        Text(
            text = errorText,
            modifier = Modifier.testTagAndId("AccountErrorCard.Text.Message"),
            textAlign = TextAlign.Center,
            color = AppThemeParam.colors.absoluteBlack,
            style = errorTextStyle
        )
        val refreshButtonText = stringResource(id = card.actionRefreshTextId)
        // A full-width ghost button of size L in its default state. Each tap invokes the callback
        // held by the state passed in.
        Button(state = ButtonStateUI(
            text = refreshButtonText,
            icon = R.drawable.ic_ds_retry,
            modifier = Modifier
                .fillMaxWidth(),
            size = ButtonSize.L,
            style = ButtonStyle.GHOST,
            state = ButtonState.DEFAULT,
            onClick = { card.onClickRefresh.invoke() }
        ))
    }
}

/**
 * These four previews cover ru and fa (a right-to-left locale) at default width, plus ru at 360dp
 * and 600dp widths to check the fixed-height layout.
 */
@Preview(
    group = "AccountEmptyCard",
    name = "ru",
    locale = "ru",
)
@Preview(
    group = "AccountEmptyCard",
    name = "fa",
    locale = "fa",
)
@Preview(
    group = "AccountEmptyCard",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "AccountEmptyCard",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
@Composable
private fun testAccountErrorCard() {
    AppTheme {
        // Passes a no-op refresh lambda and the same placeholder string for both text ids.
        AccountErrorCard(uiState = AccountCardUiState.AccountErrorCard({ }, R.string.default_text, R.string.default_text))
    }
}
