/*
 * Lays out a cell's text as a column inside a row: an optional title, a label row with an optional
 * badge, and an optional caption. Every text gets the placeholder modifier keyed on the state's
 * isSkeleton flag, a test tag and id, and a colour passed through transformForEnabled with the
 * enabled flag. The column takes the row's leftover width, so the text shares the row with
 * whatever other cell parts sit beside it.
 */
package com.valvonix.uikit.design_system.view.active_cell.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.badge.Badge
import com.valvonix.uikit.design_system.view.badge.state.BadgeColor
import com.valvonix.uikit.design_system.view.badge.state.BadgeUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun RowScope.CellText(
    uiState: CellTextUiState
) {
    // weight(1f) gives the column whatever width the unweighted siblings leave, so long labels
    // ellipsize rather than push them out. spacedBy(2.dp) only puts gaps between children that are
    // actually emitted, so a null title or caption adds no space.
    Column(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only null hides the title; an empty string still emits a Text. The title has no maxLines
        // or overflow, so it wraps freely.
        uiState.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .placeholder(uiState.isSkeleton, shape = placeholderShapeForText)
                    .testTagAndId("CellText.Title.Text"),
                style = AppThemeParam.typography.footnote,
                color = AppThemeParam.colors.textSecondary.transformForEnabled(uiState.enabled),
                textAlign = TextAlign.Start
            )
        }
        // The 8 dp gap applies only when the badge is present, since the Row otherwise holds the
        // label alone.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this text uses labelMaxLines; past that many lines the label ends in an
            // ellipsis.
            Text(
                text = uiState.label,
                modifier = Modifier
                    .placeholder(uiState.isSkeleton, shape = placeholderShapeForText)
                    .testTagAndId("CellText.Label.Text"),
                style = AppThemeParam.typography.subhead,
                color = AppThemeParam.colors.textHeadline.transformForEnabled(uiState.enabled),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = uiState.labelMaxLines
            )

            // An empty labelBadge becomes null through takeIf, so "" draws no badge and "New"
            // draws a brand-coloured one. The badge skips the skeleton placeholder and the enabled
            // colour change.
            uiState.labelBadge.takeIf { it.isNotEmpty() }?.let { badge ->
                Badge(
                    uiState = BadgeUiState(
                        text = badge,
                        badgeColor = BadgeColor.BRAND
                    )
                )
            }
        }

        // The caption is capped at one ellipsized line whatever labelMaxLines is.
        uiState.caption?.let { caption ->
            Text(
                text = caption,
                modifier = Modifier
                    .placeholder(uiState.isSkeleton, shape = placeholderShapeForText)
                    .testTagAndId("CellText.Caption.Text"),
                style = AppThemeParam.typography.footnote,
                color = AppThemeParam.colors.textSecondary.transformForEnabled(uiState.enabled),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
