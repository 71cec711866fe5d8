/*
 * Draws the state shown when there is no account: a fixed-height card with a centred message and a
 * text button that calls the state's open-account handler. The public composable wraps the inner
 * layout in the shared Card with the elevated primary background. The internal composable lays out
 * only the content, with no card around it. Four previews cover the ru and fa locales, and two of
 * the ru previews set fixed widths of 360 and 600 dp.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.utils.testTagAndId

//<editor-fold desc="composable">
@Composable
fun AccountEmptyCard(
    uiState: AccountCardUiState.AccountEmptyCard,
) {
    // The inner layout goes to CardUiState as a trailing lambda next to the background colour,
    // rather than being called directly here.
    Card(
        CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
        ) {
            AccountEmptyCardInner(uiState)
        },
    )
}

@Composable
internal fun AccountEmptyCardInner(
    uiState: AccountCardUiState.AccountEmptyCard,
) {
    // Height is fixed at 204.dp rather than wrapping the content, so the card keeps one size
    // whatever the text. Because padding comes after height, 18.dp top and bottom leave 204 − 36 =
    // 168.dp for the message, spacer and button, which are centred vertically in that space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(204.dp)
            .padding(vertical = 18.dp, horizontal = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message fills the width so that TextAlign.Center also centres it when it wraps over
        // several lines.
        Text(
            text = stringResource(uiState.titleTextId),
            modifier = Modifier
                .fillMaxWidth()
                .testTagAndId("AccountEmptyCard.Text.Message"),
            textAlign = TextAlign.Center,
            color = AppThemeParam.colors.absoluteBlack,
            style = AppThemeParam.typography.subhead,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The button sets no enabled flag, so the open-account handler runs on every tap.
        TextButton(
            onClick = { uiState.onClickOpenAccount() }
        ) {
            // The plus icon is fixed at 24.dp and tinted with the same active colour as the label,
            // so the icon and text appear as one control.
            Icon(
                painter = painterResource(id = R.drawable.ic_ds_plus),
                contentDescription = "Add",
                modifier = Modifier.size(24.dp),
                tint = AppThemeParam.colors.controlsPrimaryActive,
            )
            // A 4.dp gap separates the icon from the label inside the button's row content.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(uiState.buttonTextId),
                modifier = Modifier
                    .testTagAndId("AccountEmptyCard.Text.CreateAccount"),
                color = AppThemeParam.colors.controlsPrimaryActive,
                style = AppThemeParam.typography.subhead,
            )
        }
    }
}
//</editor-fold>

//<editor-fold desc="preview">
@Preview(name = "ru", group = "AccountEmptyCard", locale = "ru")
@Preview(name = "fa", group = "AccountEmptyCard", locale = "fa")
@Preview(name = "small ru", group = "AccountEmptyCard", widthDp = 360, locale = "ru")
@Preview(name = "large ru", group = "AccountEmptyCard", locale = "ru", widthDp = 600)
@Composable
private fun testAccountEmptyCard() {
    // The preview wraps the card in AppTheme and passes a no-op open-account handler with fixed
    // resource ids.
    AppTheme {
        AccountEmptyCard(
            uiState = AccountCardUiState.AccountEmptyCard(
                titleTextId = R.string.trading_type_simple_and_pro_trading_x3fd5eda2,
                buttonTextId = R.string.rightly_buy_e359d92a,
                onClickOpenAccount = {},
            ),
        )
    }
}
//</editor-fold>
