/*
 * Renders a single-line text badge from a BadgeUiState. The state's color picks a tinted
 * background and a matching text color, and its size picks the inner padding and text style. The
 * border, background and text colors each pass through transformForEnabled with the enabled flag.
 * Modifiers are chained in layers: outer padding, placeholder and border come first, and
 * background, click handling and inner padding sit inside them. A preview shows six sample states
 * in the app theme.
 */
package com.valvonix.uikit.design_system.view.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.badge.state.BadgeColor
import com.valvonix.uikit.design_system.view.badge.state.BadgeSize
import com.valvonix.uikit.design_system.view.badge.state.BadgeUiState
import com.valvonix.uikit.design_system.view.badge.state.testBadgeBrand
import com.valvonix.uikit.design_system.view.badge.state.testBadgeLink
import com.valvonix.uikit.design_system.view.badge.state.testBadgeNegative
import com.valvonix.uikit.design_system.view.badge.state.testBadgePositive
import com.valvonix.uikit.design_system.view.badge.state.testBadgePrimary
import com.valvonix.uikit.design_system.view.badge.state.testBadgeWarning
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun Badge(
    uiState: BadgeUiState,
) {
    // One shape is shared by the placeholder, border, background and clip, so all their corners
    // match.
    val shape = RoundedCornerShape(4.dp)
    // Because uiState.paddingValues comes first, it works as an outer margin, and everything
    // chained after it is drawn inside that margin.
    val modifier1 = Modifier
        .testTagAndId(uiState.testTag)
        .padding(uiState.paddingValues)
        .placeholder(
            visible = uiState.isSkeleton,
            shape = shape,
        )

    // The 0.5dp padding makes the background start half a dp inside the 1dp border, so the fill
    // overlaps the border's inner half and leaves no gap at the rounded corners.
    val modifier2 = modifier1
        .border(
            width = 1.dp,
            color = AppThemeParam.colors.transparentGray10.transformForEnabled(uiState.enabled),
            shape = shape,
        )
        .padding(0.5.dp)

    // The when has no else branch, so adding a BadgeColor value forces a new branch here and in
    // the text color mapping below.
    val backgroundColor = when (uiState.badgeColor) {
        BadgeColor.PRIMARY -> AppThemeParam.colors.transparentGray10
        BadgeColor.POSITIVE -> AppThemeParam.colors.transparentPositive
        BadgeColor.NEGATIVE -> AppThemeParam.colors.transparentNegative
        BadgeColor.WARNING -> AppThemeParam.colors.transparentWarning
        BadgeColor.LINK -> AppThemeParam.colors.transparentLink
        BadgeColor.BRAND -> AppThemeParam.colors.transparentBranded
    }

    // A local val can be smart-cast after the null check, which lets it be passed to clickable as
    // a non-null lambda.
    val onClick = uiState.onClick
    // The clip is added only when the badge is clickable, which keeps the click indication inside
    // the rounded shape. With no onClick the empty Modifier adds nothing.
    val modifier3 = modifier2
        .background(backgroundColor.transformForEnabled(uiState.enabled), shape)
        .then(
            if (onClick == null) {
                Modifier
            } else {
                Modifier
                    .clip(shape)
                    .clickable(
                        onClick = onClick,
                    )
            }
        )

    // This padding comes after clickable, so it counts as part of the touch area. For example,
    // size M adds 6dp left and right and 2dp top and bottom. Size S uses 1dp on top but 2dp at the
    // bottom.
    val modifier4 = modifier3.then(
        when (uiState.badgeSize) {
            BadgeSize.M -> Modifier.padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
            BadgeSize.S -> Modifier.padding(start = 2.dp, top = 1.dp, end = 2.dp, bottom = 2.dp)
        }
    )

    val textStyle = when (uiState.badgeSize) {
        BadgeSize.M -> AppThemeParam.typography.footnoteSemiBold
        BadgeSize.S -> AppThemeParam.typography.caption2SemiBold
    }

    // Text uses the accent palette, while the background above uses the transparent variant of the
    // same hue.
    val textColor = when (uiState.badgeColor) {
        BadgeColor.PRIMARY -> AppThemeParam.colors.textPrimary
        BadgeColor.POSITIVE -> AppThemeParam.colors.accentPositive
        BadgeColor.NEGATIVE -> AppThemeParam.colors.accentNegative
        BadgeColor.WARNING -> AppThemeParam.colors.accentWarning
        BadgeColor.LINK -> AppThemeParam.colors.accentLink
        BadgeColor.BRAND -> AppThemeParam.colors.accentBranded
    }

    // A long label is cut off with an ellipsis on one line rather than wrapped, and the width is
    // left to the parent.
    Text(
        text = uiState.text,
        modifier = modifier4,
        color = textColor.transformForEnabled(uiState.enabled),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
    )
}

@Preview(group = "Badge", locale = "ru", name = "ru")
@Composable
private fun TestBadge() {
    AppTheme {
        // Start alignment keeps each badge at its content width instead of stretching it.
        Column(
            modifier = Modifier
                .background(AppThemeParam.colors.backgroundPrimaryElevated)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Badge(uiState = testBadgePrimary)
            Badge(uiState = testBadgePositive)
            Badge(uiState = testBadgeNegative)
            Badge(uiState = testBadgeWarning)
            Badge(uiState = testBadgeLink)
            Badge(uiState = testBadgeBrand)
        }

    }
}
