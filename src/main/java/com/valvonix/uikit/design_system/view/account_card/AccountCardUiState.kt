/*
 * Describes, as a sealed set of immutable states, each form an account card can take: a compact
 * row, a small card, a full card with deposit, transfer and withdraw actions, an empty card
 * prompting to open an account, and an error card offering a refresh. Callers build one of these
 * states and pass it to AccountCard, which chooses the composable by subtype. Click handlers
 * travel inside the state. Data class equality compares them as objects, so two states built with
 * fresh lambdas can compare unequal even when every other field matches.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R

//<editor-fold desc="const">
const val AccountEmptyCardId: String = "AccountEmptyCardId"
//</editor-fold>

sealed class AccountCardUiState {
    /**
     * Row carries only text fields, two flags and the select handler, with no icon or margin
     * fields; horizontalPadding defaults to 16.dp.
     */
    data class Row(
        val isSkeleton: Boolean,
        val isEnabledClick: Boolean,
        val accountNumberFormatted: String,
        val balanceFormatted: String,
        val accountType: String,
        val platform: String,
        val server: String,
        val isDemo: Boolean,
        val horizontalPadding: Dp = 16.dp,
        val onClickSelectAccount: () -> Unit
    ) : AccountCardUiState()

    /**
     * SmallCard adds an icon and an arrow icon that defaults to the small down arrow and may be
     * set to null. Margin text defaults to empty with isMarginPositive true, so a caller that
     * omits both passes no margin value.
     */
    data class SmallCard(
        val isSkeleton: Boolean,
        val isEnabledClick: Boolean,
        @DrawableRes val iconResId: Int,
        @DrawableRes val iconArrowResId: Int? = R.drawable.ic_ds_arrow_small_down,
        val accountNumberFormatted: String,
        val balanceFormatted: String,
        val accountType: String,
        val platform: String,
        val server: String,
        val isDemo: Boolean,
        val marginFormatted: String = "",
        val isMarginPositive: Boolean = true,
        val onClickSelectAccount: () -> Unit
    ) : AccountCardUiState()

    /**
     * FullCard extends the small card with an optional badge, an optional icon mask colour, a
     * wallet flag and three action handlers, each paired with an enabled flag that defaults to
     * true. Both layout-coordinate callbacks stay null unless a caller asks for the positions of
     * the card and its deposit action, and id defaults to empty. The wallet text and all button
     * labels arrive as string resource ids, so the caller supplies the wording.
     */
    data class FullCard(
        val id: String = "",
        val isSkeleton: Boolean,
        val isEnabledClick: Boolean,
        @DrawableRes val iconResId: Int,
        @DrawableRes val iconArrowResId: Int? = R.drawable.ic_ds_arrow_small_down,
        val iconMaskColor: Color? = null,
        val accountNumberFormatted: String,
        val badge: Badge?,
        val balanceFormatted: String,
        val accountType: String,
        val platform: String,
        val server: String,
        val isDemo: Boolean,
        val isWallet: Boolean,
        val marginFormatted: String = "",
        val isMarginPositive: Boolean = true,
        val onClickSelectAccount: () -> Unit,
        val onClickDeposit: () -> Unit,
        val onClickTransfer: () -> Unit,
        val onClickWithdraw: () -> Unit,
        val depositEnabled: Boolean = true,
        val transferEnabled: Boolean = true,
        val withdrawEnabled: Boolean = true,
        val onLayoutCoordinatesCard: ((coordinates: LayoutCoordinates) -> Unit)? = null,
        val onLayoutCoordinatesCardDeposit: ((coordinates: LayoutCoordinates) -> Unit)? = null,
        @StringRes val walletTextId: Int,
        @StringRes val depositTextId: Int,
        @StringRes val transferTextId: Int,
        @StringRes val withdrawalTextId: Int
    ) : AccountCardUiState() {
        // A badge is either a leverage label or a discount status label, each holding only text; a
        // null badge on FullCard means there is no badge.
        sealed class Badge {
            data class Leverage(val text: String) : Badge()
            data class DiscountStatus(val text: String) : Badge()
        }
    }

    /**
     * Holds only the open-account handler and the resource ids for the title and button label,
     * which AccountEmptyCard reads.
     */
    data class AccountEmptyCard(
        val onClickOpenAccount: () -> Unit,
        @StringRes val titleTextId: Int,
        @StringRes val buttonTextId: Int
    ) : AccountCardUiState()

    /**
     * Carries the refresh handler and the resource ids for the error message and the refresh
     * label.
     */
    data class AccountErrorCard(
        val onClickRefresh: () -> Unit,
        @StringRes val errorLoadDataTextId: Int,
        @StringRes val actionRefreshTextId: Int
    ) : AccountCardUiState()
}
