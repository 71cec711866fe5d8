package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState.AccountEmptyCard
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState.AccountErrorCard
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState.FullCard
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState.FullCard.Badge
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState.Row
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState.SmallCard

/**
 * The arguments are passed by position, not by name, so their order must match the constructor: a
 * click lambda, then two string resources. Both strings reuse R.string.default_text.
 */
internal val testAccountEmptyCardUiState = AccountEmptyCard(
    {},
    R.string.default_text, R.string.default_text,
)

/**
 * The arguments are positional, in the same order as testAccountEmptyCardUiState, so reordering
 * the constructor parameters would silently swap the two texts.
 */
internal val testAccountErrorCardUiState = AccountErrorCard(
    {},
    R.string.default_text, R.string.default_text,
)

/**
 * In every fixture, the sign of marginFormatted matches isMarginPositive: "+" with true, "-" with
 * false. An empty marginFormatted comes with true, except in the wallet card.
 */
internal val testAccountSmallCardUiStateReal = SmallCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_standard,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    marginFormatted = "",
    isMarginPositive = true,
    onClickSelectAccount = {},
)

internal val testAccountSmallCardUiStateRealPositiveMargin = SmallCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_standard,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    marginFormatted = "+14% • $140",
    isMarginPositive = true,
    onClickSelectAccount = {},
)

/**
 * The leading "-" in marginFormatted and isMarginPositive = false must change together. Otherwise the
 * text and the flag disagree.
 */
internal val testAccountSmallCardUiStateRealNegativeMargin = SmallCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_standard,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    marginFormatted = "-14% • $140",
    isMarginPositive = false,
    onClickSelectAccount = {},
)

/**
 * Demo small cards use account_icon_demo together with isDemo = true and server "Demo".
 * The real ones use account_icon_standard.
 */
internal val testAccountSmallCardUiStateDemo = SmallCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_demo,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    marginFormatted = "",
    isMarginPositive = true,
    onClickSelectAccount = {},
)

internal val testAccountSmallCardUiStateDemoPositiveMargin = SmallCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_demo,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    marginFormatted = "+14% • $140",
    isMarginPositive = true,
    onClickSelectAccount = {},
)

internal val testAccountSmallCardUiStateDemoNegativeMargin = SmallCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_demo,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    marginFormatted = "-14% • $140",
    isMarginPositive = false,
    onClickSelectAccount = {},
)

/**
 * This is the only fixture with a non-null badge. It is also one of only two that pass
 * iconMaskColor, each paired with an islamic icon. The other full cards omit
 * that argument, so they rely on the constructor's default.
 */
internal val testAccountFullCardUiStateReal = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_islamic,
    iconMaskColor = Color(0xFFE2DBD3),
    accountNumberFormatted = "#2031455 ",
    badge = Badge.Leverage(
        "Leverage"
    ),
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    isWallet = false,
    marginFormatted = "",
    isMarginPositive = true,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

/**
 * This pairs the gold islamic icon with its own background colour and a positive margin. The
 * colour value differs from the one in testAccountFullCardUiStateReal, so the two are not
 * interchangeable.
 */
internal val testAccountFullCardUiStateRealPositiveMargin = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_islamic_gold,
    iconMaskColor = Color(0xFFF5F2D8),
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    isWallet = false,
    marginFormatted = "+14% • $140",
    isMarginPositive = true,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

internal val testAccountFullCardUiStateRealNegativeMargin = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_standard,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    isWallet = false,
    marginFormatted = "-14% • $140",
    isMarginPositive = false,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

internal val testAccountFullCardUiStateDemo = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_demo,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    isWallet = false,
    marginFormatted = "",
    isMarginPositive = true,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

/**
 * This demo card with a positive margin is the only demo fixture using the gold demo icon. The
 * other demo full cards use account_icon_big_demo.
 */
internal val testAccountFullCardUiStateDemoPositiveMargin = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_demo_gold,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    isWallet = false,
    marginFormatted = "+14% • $140",
    isMarginPositive = true,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

internal val testAccountFullCardUiStateDemoNegativeMargin = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_demo,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    isWallet = false,
    marginFormatted = "-14% • $140",
    isMarginPositive = false,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

/**
 * The wallet fixture is the only one with isWallet = true. It also sets isDemo = true, leaves the
 * type, platform and kind texts empty, and has no margin text with isMarginPositive = false.
 * Changing any one of these alters which combination the wallet layout is checked against.
 */
internal val testAccountFullCardUiStateWallet = FullCard(
    isSkeleton = false,
    isEnabledClick = true,
    iconResId = R.drawable.account_icon_big_wallet,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "",
    platform = "",
    server = "",
    isDemo = true,
    isWallet = true,
    marginFormatted = "",
    isMarginPositive = false,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

/**
 * This differs from testAccountFullCardUiStateReal in more than isEnabledClick = false. It also uses the
 * standard big icon, no badge and no islamic background colour. It is the only non-shimmer fixture
 * with isEnabledClick = false.
 */
internal val testAccountFullCardUiStateRealEnabledFalse = FullCard(
    isSkeleton = false,
    isEnabledClick = false,
    iconResId = R.drawable.account_icon_big_standard,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    isWallet = false,
    marginFormatted = "",
    isMarginPositive = true,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)

/**
 * Row fixtures take no icon, and horizontalPadding is fixed at 0.dp. The real and demo rows differ only in
 * server and isDemo.
 */
internal val testAccountRowUiStateReal = Row(
    isSkeleton = false,
    isEnabledClick = true,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    horizontalPadding = 0.dp,
    onClickSelectAccount = {},
)

internal val testAccountRowUiStateDemo = Row(
    isSkeleton = false,
    isEnabledClick = true,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    horizontalPadding = 0.dp,
    onClickSelectAccount = {},
)

/**
 * This is the shimmer variant of the row. Apart from isSkeleton = true and isEnabledClick = false, it
 * matches testAccountRowUiStateDemo.
 */
internal val testAccountRowUiStateSkeleton = Row(
    isSkeleton = true,
    isEnabledClick = false,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Demo",
    isDemo = true,
    horizontalPadding = 0.dp,
    onClickSelectAccount = {},
)

/**
 * This is the shimmer variant of the small card. It keeps the positive-margin text and sets
 * isEnabledClick = false, as the other shimmer fixtures do.
 */
internal val testAccountSmallCardUiStateSkeleton = SmallCard(
    isSkeleton = true,
    isEnabledClick = false,
    iconResId = R.drawable.account_icon_standard,
    accountNumberFormatted = "#2031455 ",
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    marginFormatted = "+14% • $140",
    isMarginPositive = true,
    onClickSelectAccount = {},
)

/**
 * Even with isSkeleton = true, every text field and the margin are filled. This fixture therefore
 * exercises shimmer rendering with real content present, not with empty strings.
 */
internal val testAccountFullCardUiStateSkeleton = FullCard(
    isSkeleton = true,
    isEnabledClick = false,
    iconResId = R.drawable.account_icon_big_standard,
    accountNumberFormatted = "#2031455 ",
    badge = null,
    balanceFormatted = "$10,000.00",
    accountType = "Standard",
    platform = "MT5",
    server = "Real",
    isDemo = false,
    isWallet = false,
    marginFormatted = "+14% • $140",
    isMarginPositive = true,
    onClickTransfer = {},
    onClickDeposit = {},
    onClickWithdraw = {},
    onClickSelectAccount = {},
    transferTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    withdrawalTextId = R.string.default_text,
    walletTextId = R.string.default_text,
)
