/*
 * Renders a full-screen state screen: a tinted icon tile, a title and a subtitle, each optional,
 * plus an optional full-width button at the bottom. StateStatusBlock reads everything from a
 * StatusBlockUiState.State and draws nothing when its visibility flag is false. It delegates the
 * icon to IconBlock, which maps each StateIconType to a drawable and a pair of AppThemeParam
 * colors. IconBlock hands these to the private StateIcon, which draws the rounded tile.
 */
package com.valvonix.uikit.design_system.view.status_block

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.utils.testTagAndId

/**
 * Declared on ColumnScope so StateIcon can use align(CenterHorizontally) inside the caller's
 * column. Each branch passes a fixed English label as the icon's content description.
 */
@Composable
fun ColumnScope.IconBlock(iconType: StateIconType?) {
    when (iconType) {
        StateIconType.Empty -> {
            StateIcon(
                icon = R.drawable.ic_ds_more,
                iconColor = AppThemeParam.colors.iconsSecondary,
                backgroundColor = AppThemeParam.colors.transparentGray10,
                description = "Empty"
            )
        }

        StateIconType.Error -> {
            StateIcon(
                icon = R.drawable.ic_ds_cross,
                iconColor = AppThemeParam.colors.accentNegative,
                backgroundColor = AppThemeParam.colors.transparentNegative,
                description = "Error"
            )
        }

        StateIconType.Success -> {
            StateIcon(
                icon = R.drawable.ic_ds_tick_big,
                iconColor = AppThemeParam.colors.accentPositive,
                backgroundColor = AppThemeParam.colors.transparentPositive,
                description = "Success"
            )
        }

        StateIconType.Warning -> {
            StateIcon(
                icon = R.drawable.ic_ds_info,
                iconColor = AppThemeParam.colors.accentWarning,
                backgroundColor = AppThemeParam.colors.transparentWarning,
                description = "Warning"
            )
        }

        // With no type, nothing is emitted and no space is taken; StateStatusBlock also skips its
        // 16dp gap in this case, so the title sits at the top of the group.
        null -> Unit
    }
}

/**
 * The tile is 76dp square with 16dp rounded corners, filled with backgroundColor, and the icon is
 * drawn 36dp square in its middle, leaving (76 - 36) / 2 = 20dp of tile on every side.
 */
@Composable
private fun ColumnScope.StateIcon(
    @DrawableRes icon: Int,
    iconColor: Color,
    backgroundColor: Color,
    description: String,
) {
    Surface(
        modifier = Modifier
            .size(76.dp)
            .align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor,
    ) {
        // The Box's TopStart alignment is overridden for the icon by its own align(Center)
        // modifier.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Icon(
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = icon),
                contentDescription = description,
                tint = iconColor,
            )
        }
    }
}

/**
 * Layout takes the whole available area, painted with uiState.background and inset by
 * uiState.paddingValue. Inside it, the button (if any) is placed at the bottom and the icon/text
 * group is centered in the space above it.
 */
@Composable
fun StateStatusBlock(uiState: StatusBlockUiState.State) {
    // When isVisibility is false the function emits nothing, not even the background, so it takes
    // no space in its parent.
    if (uiState.isVisibility) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(uiState.background)
                .padding(uiState.paddingValue),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this Box all height left over after the button is measured, which
            // keeps the button at the bottom edge.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The group is centered as a whole; text lines fill its width and use
                // TextAlign.Center, while the icon centers itself with align.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IconBlock(uiState.iconType)

                    // The 16dp gap is added only when IconBlock actually drew something; these
                    // branches must stay in step with IconBlock's cases.
                    when (uiState.iconType) {
                        StateIconType.Empty, StateIconType.Error, StateIconType.Warning,
                        StateIconType.Success -> Spacer(modifier = Modifier.height(16.dp))

                        null -> Unit
                    }

                    // A null or empty title skips both the text and its trailing 12dp gap.
                    if (!uiState.title.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .testTagAndId("StateStatusBlock.Title"),
                            text = uiState.title,
                            color = AppThemeParam.colors.textHeadline,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = AppThemeParam.typography.title3
                        )
                        // Because a 12dp gap also follows the last text line, the centered group
                        // carries 12dp of empty space at its bottom, shifting the visible content
                        // up by 6dp.
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    if (!uiState.subtitle.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .testTagAndId("StateStatusBlock.Subtitle"),
                            text = uiState.subtitle,
                            color = AppThemeParam.colors.textSecondary,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            style = AppThemeParam.typography.body
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }

            // The button appears only when both a non-empty label and a click handler are present;
            // if either is missing, no button is drawn.
            if (!uiState.btnText.isNullOrEmpty() && uiState.btnOnClick != null) {
                // The 16dp vertical padding is applied after fillMaxWidth and adds to the block's
                // own paddingValue above and below the XL filled button.
                Button(
                    state = ButtonStateUI(
                        text = uiState.btnText ?: String(),
                        modifier = Modifier
                            .testTagAndId("StateStatusBlock.Button")
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        size = ButtonSize.XL,
                        style = ButtonStyle.FILL,
                        state = ButtonState.DEFAULT,
                        onClick = uiState.btnOnClick
                    )
                )
            }
        }
    }
}
