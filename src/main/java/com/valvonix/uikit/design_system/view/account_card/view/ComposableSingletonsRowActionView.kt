/*
 * Builds a fixed sample action row: a full-width Row, 56dp high with 16dp padding, holding three
 * RowActionView items for deposit, transfers and withdrawal, each with an empty click lambda.
 * lambda2 shows the same row inside a Material3 Surface, which supplies the container background
 * and content colour.
 */
package com.valvonix.uikit.design_system.view.account_card.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R

@Suppress("ktlint", "detekt")
object ComposableSingletonsRowActionView {

    internal val lambda1: @Composable (() -> Unit) = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each RowActionViewUiState gets its arguments by position, so they must follow the
            // constructor's order: label, drawable resource, two Booleans, test tag string and an
            // empty click handler.
            RowActionView(
                RowActionViewUiState(
                    "Deposit",
                    R.drawable.ic_deposit,
                    false,
                    true,
                    "AccountCardFull.Action.Deposit",
                    {}
                )
            )
            RowActionView(
                RowActionViewUiState(
                    "Transfers",
                    R.drawable.ic_transfer,
                    false,
                    false,
                    "AccountCardFull.Action.Transfer",
                    {}
                )
            )
            // Only this item passes true for the first Boolean; deposit and transfers differ from
            // each other only in the second one.
            RowActionView(
                RowActionViewUiState(
                    "Withdrawal",
                    R.drawable.ic_withdraw,
                    true,
                    true,
                    "AccountCardFull.Action.Withdraw",
                    {}
                )
            )
        }
    }

    internal val lambda2: @Composable (() -> Unit) = {
        Surface {
            // Calls lambda1 directly, so any change to that row also shows up in this
            // Surface-wrapped version.
            lambda1()
        }
    }
}
