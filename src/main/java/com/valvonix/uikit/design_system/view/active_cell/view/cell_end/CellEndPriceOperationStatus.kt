package com.valvonix.uikit.design_system.view.active_cell.view.cell_end

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.PriceValueColor
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun CellEndPriceOperationStatus(uiState: CellEndUiState.PriceOperationStatus) {
    // The column aligns children to Start, but each child calls align(Alignment.End) on itself,
    // which overrides that for the child. The call order below fixes the vertical order of the
    // lines: value, then change, then status.
    Column(
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PriceValue(
            status = uiState,
        )
        PriceChange(
            status = uiState,
        )
        PriceStatus(
            status = uiState,
        )
    }
}

@Composable
internal fun ColumnScope.PriceChange(status: CellEndUiState.PriceOperationStatus) {
    // Nothing is emitted when changeValue is null. Because spacedBy only spaces emitted children,
    // the status line then sits 3 dp below the value with no gap left behind.
    if (status.changeValue != null) {
        // Left-to-right is forced so the triangle stays before the change text rather than
        // flipping to its right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When the icon is hidden, its 1 dp spacer is skipped too, so the text starts
                // flush at the row's edge.
                if (status.changeValue.isShowIconChange) {
                    // isPositive drives both the drawable and the tint. True gives the up polygon
                    // in accentPositive; false gives the down polygon in accentNegative.
                    Icon(
                        painter = painterResource(
                            id = if (status.changeValue.isPositive) {
                                R.drawable.ic_polygon_up
                            } else {
                                R.drawable.ic_polygon_down
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier.placeholder(status.isSkeleton, placeholderShapeForIcon),
                        tint = if (status.changeValue.isPositive) {
                            AppThemeParam.colors.accentPositive.transformForEnabled(
                                enabled = status.enabled
                            )
                        } else {
                            AppThemeParam.colors.accentNegative.transformForEnabled(
                                enabled = status.enabled
                            )
                        },
                    )
                    Spacer(
                        modifier = Modifier.width(1.dp),
                    )
                }
                // The text color follows the same isPositive rule as the icon tint, so the
                // triangle and number always share one accent color. It is bold and caption-sized
                // to match the status line.
                Text(
                    text = status.changeValue.changeUi,
                    modifier = Modifier
                        .testTagAndId(
                            "CellEndPriceOperationStatus.PriceChange.Text"
                        )
                        .placeholder(status.isSkeleton, placeholderShapeForText),
                    color = if (status.changeValue.isPositive) {
                        AppThemeParam.colors.accentPositive.transformForEnabled(
                            enabled = status.enabled
                        )
                    } else {
                        AppThemeParam.colors.accentNegative.transformForEnabled(
                            enabled = status.enabled
                        )
                    },
                    fontWeight = FontWeight.Bold,
                    style = AppThemeParam.typography.caption1,
                )
            }
        }
    }
}

@Composable
internal fun ColumnScope.PriceStatus(status: CellEndUiState.PriceOperationStatus) {
    // Like the change row, the status line is left out entirely when status is null.
    if (status.status != null) {
        // maxLines = 1 keeps a long status to a single line instead of wrapping and pushing the
        // cell taller.
        Text(
            text = status.status,
            modifier = Modifier
                .align(Alignment.End)
                .testTagAndId("CellEndPriceOperationStatus.PriceStatus.Text")
                .placeholder(status.isSkeleton, placeholderShapeForText),
            color = AppThemeParam.colors.textSecondary
                .transformForEnabled(enabled = status.enabled),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = AppThemeParam.typography.caption1,
        )
    }
}

@Composable
internal fun ColumnScope.PriceValue(status: CellEndUiState.PriceOperationStatus) {
    // Left-to-right is forced here so the clock icon stays to the left of the price in every
    // locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the change triangle, which keeps its drawable's own size, the clock is fixed
            // at 16 dp.
            if (status.priceValue.isShowValueClockIcon) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ds_time_circle),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .placeholder(status.isSkeleton, placeholderShapeForIcon),
                    tint = AppThemeParam.colors.iconsSecondary
                        .transformForEnabled(enabled = status.enabled),
                )
            }
            // Maps the enum to a theme color: GRAY gives textSecondary, BLACK gives textHeadline,
            // GREEN gives accentPositive and RED gives accentNegative. The when is exhaustive, so
            // a new PriceValueColor constant will not compile until it is mapped here.
            val textSecondary = when (status.priceValue.valueColor) {
                PriceValueColor.GRAY -> AppThemeParam.colors.textSecondary
                PriceValueColor.BLACK -> AppThemeParam.colors.textHeadline
                PriceValueColor.GREEN -> AppThemeParam.colors.accentPositive
                PriceValueColor.RED -> AppThemeParam.colors.accentNegative
            }
            // The mapped color is passed through transformForEnabled like every other color in
            // this cell, so a disabled cell changes every line's colors the same way whichever
            // enum value was picked.
            Text(
                text = status.priceValue.valueUi,
                modifier = Modifier
                    .testTagAndId("CellEndPriceOperationStatus.PriceValue.Text")
                    .placeholder(status.isSkeleton, placeholderShapeForText),
                color = textSecondary.transformForEnabled(enabled = status.enabled),
                textAlign = TextAlign.End,
                style = AppThemeParam.typography.callout,
            )
        }
    }
}
