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
 * In every fixture, the sign of marginText matches marginIsPositive: "+" with true, "-" with
 * false. An empty marginText comes with true, except in the wallet card.
 */
internal val testAccountSmallCardUiStateReal = SmallCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_standard,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    marginText = "",
    marginIsPositive = true,
    sizePreview = {},
)

internal val testAccountSmallCardUiStateRealPositiveMargin = SmallCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_standard,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    marginText = "+14% • $140",
    marginIsPositive = true,
    sizePreview = {},
)

/**
 * The leading "-" in marginText and marginIsPositive = false must change together. Otherwise the
 * text and the flag disagree.
 */
internal val testAccountSmallCardUiStateRealNegativeMargin = SmallCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_standard,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    marginText = "-14% • $140",
    marginIsPositive = false,
    sizePreview = {},
)

/**
 * Demo small cards use account_icon_demo together with isDemo = true and accountKindText "Demo".
 * The real ones use account_icon_standard.
 */
internal val testAccountSmallCardUiStateDemo = SmallCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_demo,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    marginText = "",
    marginIsPositive = true,
    sizePreview = {},
)

internal val testAccountSmallCardUiStateDemoPositiveMargin = SmallCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_demo,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    marginText = "+14% • $140",
    marginIsPositive = true,
    sizePreview = {},
)

internal val testAccountSmallCardUiStateDemoNegativeMargin = SmallCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_demo,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    marginText = "-14% • $140",
    marginIsPositive = false,
    sizePreview = {},
)

/**
 * This is the only fixture with a non-null badge. It is also one of only two that pass
 * islamicAnnotatedBackgroundColor, each paired with an islamic icon. The other full cards omit
 * that argument, so they rely on the constructor's default.
 */
internal val testAccountFullCardUiStateReal = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_islamic,
    islamicAnnotatedBackgroundColor = Color(0xFFE2DBD3),
    accountNumberText = "#2031455 ",
    badge = Badge.Leverage(
        "Leverage"
    ),
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    isWallet = false,
    marginText = "",
    marginIsPositive = true,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

/**
 * This pairs the gold islamic icon with its own background colour and a positive margin. The
 * colour value differs from the one in testAccountFullCardUiStateReal, so the two are not
 * interchangeable.
 */
internal val testAccountFullCardUiStateRealPositiveMargin = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_islamic_gold,
    islamicAnnotatedBackgroundColor = Color(0xFFF5F2D8),
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    isWallet = false,
    marginText = "+14% • $140",
    marginIsPositive = true,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

internal val testAccountFullCardUiStateRealNegativeMargin = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_standard,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    isWallet = false,
    marginText = "-14% • $140",
    marginIsPositive = false,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

internal val testAccountFullCardUiStateDemo = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_demo,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    isWallet = false,
    marginText = "",
    marginIsPositive = true,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

/**
 * This demo card with a positive margin is the only demo fixture using the gold demo icon. The
 * other demo full cards use account_icon_big_demo.
 */
internal val testAccountFullCardUiStateDemoPositiveMargin = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_demo_gold,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    isWallet = false,
    marginText = "+14% • $140",
    marginIsPositive = true,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

internal val testAccountFullCardUiStateDemoNegativeMargin = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_demo,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    isWallet = false,
    marginText = "-14% • $140",
    marginIsPositive = false,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

/**
 * The wallet fixture is the only one with isWallet = true. It also sets isDemo = true, leaves the
 * type, platform and kind texts empty, and has no margin text with marginIsPositive = false.
 * Changing any one of these alters which combination the wallet layout is checked against.
 */
internal val testAccountFullCardUiStateWallet = FullCard(
    isShimmer = false,
    isHeader = true,
    iconId = R.drawable.account_icon_big_wallet,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "",
    accountPlatformText = "",
    accountKindText = "",
    isDemo = true,
    isWallet = true,
    marginText = "",
    marginIsPositive = false,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

/**
 * This differs from testAccountFullCardUiStateReal in more than isHeader = false. It also uses the
 * standard big icon, no badge and no islamic background colour. It is the only non-shimmer fixture
 * with isHeader = false.
 */
internal val testAccountFullCardUiStateRealEnabledFalse = FullCard(
    isShimmer = false,
    isHeader = false,
    iconId = R.drawable.account_icon_big_standard,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    isWallet = false,
    marginText = "",
    marginIsPositive = true,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)

/**
 * Row fixtures take no icon, and padding is fixed at 0.dp. The real and demo rows differ only in
 * accountKindText and isDemo.
 */
internal val testAccountRowUiStateReal = Row(
    isShimmer = false,
    isHeader = true,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    padding = 0.dp,
    onClickedPreview = {},
)

internal val testAccountRowUiStateDemo = Row(
    isShimmer = false,
    isHeader = true,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    padding = 0.dp,
    onClickedPreview = {},
)

/**
 * This is the shimmer variant of the row. Apart from isShimmer = true and isHeader = false, it
 * matches testAccountRowUiStateDemo.
 */
internal val testAccountRowUiStateSkeleton = Row(
    isShimmer = true,
    isHeader = false,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Demo",
    isDemo = true,
    padding = 0.dp,
    onClickedPreview = {},
)

/**
 * This is the shimmer variant of the small card. It keeps the positive-margin text and sets
 * isHeader = false, as the other shimmer fixtures do.
 */
internal val testAccountSmallCardUiStateSkeleton = SmallCard(
    isShimmer = true,
    isHeader = false,
    iconId = R.drawable.account_icon_standard,
    accountNumberText = "#2031455 ",
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    marginText = "+14% • $140",
    marginIsPositive = true,
    sizePreview = {},
)

/**
 * Even with isShimmer = true, every text field and the margin are filled. This fixture therefore
 * exercises shimmer rendering with real content present, not with empty strings.
 */
internal val testAccountFullCardUiStateSkeleton = FullCard(
    isShimmer = true,
    isHeader = false,
    iconId = R.drawable.account_icon_big_standard,
    accountNumberText = "#2031455 ",
    badge = null,
    balanceText = "$10,000.00",
    accountTypeText = "Standard",
    accountPlatformText = "MT5",
    accountKindText = "Real",
    isDemo = false,
    isWallet = false,
    marginText = "+14% • $140",
    marginIsPositive = true,
    buyClickedPreview = {},
    depositClickedPreview = {},
    infoClickedPreview = {},
    sizePreview = {},
    buyTextId = R.string.default_text,
    depositTextId = R.string.default_text,
    infoTextId = R.string.default_text,
    sizeTextId = R.string.default_text,
)
