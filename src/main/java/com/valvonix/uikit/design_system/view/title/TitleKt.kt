/*
 * Draws a single-line title row from a TitleUiState: an ellipsized text that takes the free width,
 * and an optional trailing arrow icon, all inside a Box that reacts to clicks. The same state
 * controls clickability, enabled tinting of the text and icon, and skeleton placeholders on both,
 * so the enabled and skeleton flags are read in several places at once.
 */
package com.valvonix.uikit.design_system.view.title

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.modifier.placeholderShapeForIcon
import com.valvonix.uikit.design_system.modifier.placeholderShapeForText
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.title.state.TitleUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun Title(uiState: TitleUiState) {
    // Clicks need a callback, the enabled flag and no skeleton; for example, a state with onClick
    // set but isSkeleton true stays inert.
    val isClickEnabled = uiState.onClick != null && uiState.enabled && !uiState.isSkeleton
    Box(
        modifier = Modifier.clickable(
            enabled = isClickEnabled,
            onClick = { uiState.onClick?.invoke() }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before height, so the 32dp height covers only the content and the padding
        // adds to the total row height.
        Row(
            modifier = Modifier
                .padding(uiState.paddingValues)
                .fillMaxWidth()
                .height(32.dp)
                .testTagAndId("Title.Row"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text all the width the icon leaves, which keeps the icon at the
            // end; longer titles are cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .placeholder(uiState.isSkeleton, placeholderShapeForText)
                    .testTagAndId("Title.Text"),
                text = uiState.title,
                color = AppThemeParam.colors.textSecondary.transformForEnabled(uiState.enabled),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppThemeParam.typography.callout
            )
            // The icon is left out entirely when isShowIcon is false, so the text then fills the
            // row.
            if (uiState.isShowIcon)
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(16.dp)
                        .placeholder(uiState.isSkeleton, placeholderShapeForIcon),
                    painter = painterResource(id = R.drawable.ic_ds_arrow_small_right),
                    contentDescription = "",
                    tint = AppThemeParam.colors.iconsSecondary.transformForEnabled(uiState.enabled),
                )
        }
    }
}
