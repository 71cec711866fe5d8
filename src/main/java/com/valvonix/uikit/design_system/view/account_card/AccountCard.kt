/*
 * Picks the composable that draws an account card from the subtype of its UI state. The when
 * covers all five subtypes, so a new subtype needs its own branch here.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.runtime.Composable

@Composable
fun AccountCard(
    uiState: AccountCardUiState,
) {
    when (uiState) {
        is AccountCardUiState.AccountEmptyCard -> AccountEmptyCard(uiState = uiState)
        is AccountCardUiState.SmallCard -> AccountCardSmall(uiState)
        is AccountCardUiState.FullCard -> AccountCardFull(uiState)
        is AccountCardUiState.Row -> AccountRow(uiState)
        is AccountCardUiState.AccountErrorCard -> AccountErrorCard(uiState)
    }
}
