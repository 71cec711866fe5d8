/*
 * Draws one tappable action cell, an icon above a caption, meant to sit inside a Row next to
 * similar cells, with everything it shows taken from a RowActionViewUiState. Each cell asks for an
 * equal share of the row's width and fills its height. When the state is disabled, the icon and
 * text are drawn at half alpha. When it is a skeleton, both get a placeholder overlay. An optional
 * callback receives the cell's layout coordinates each time it is globally positioned.
 */
package com.valvonix.uikit.design_system.view.account_card.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun RowScope.RowActionView(
    uiState: RowActionViewUiState
) {
    val backgroundColor = Color.Transparent

    // The layout callback is attached only when one is supplied; otherwise the bare Modifier adds
    // nothing to the chain. weight(1f) splits the row evenly, so three cells in a 360dp row get
    // 120dp each. The test tag is composed from the state, so testTag "Deposit" gives
    // "Deposit.RowActionView". Passing enabled to the Surface stops onClick from firing while the
    // action is disabled.
    Surface(
        modifier = Modifier
            .then(uiState.onLayoutCoordinatesCardDeposit?.let { onLayout ->
                Modifier.onGloballyPositioned { layoutCoordinates -> onLayout(layoutCoordinates) }
            } ?: Modifier)
            .weight(1f)
            .fillMaxHeight()
            .testTagAndId(uiState.testTag + ".RowActionView"),
        color = backgroundColor,
        onClick = uiState.onClick,
        enabled = uiState.isEnabled
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // This single factor dims both the icon and the caption, so the two always fade
            // together: 1f when enabled, 0.5f when disabled.
            val alpha = if (uiState.isEnabled) 1f else 0.5f
            // ColorFilter.lighting multiplies the icon's RGB by iconsTertiary and then adds
            // iconsPrimary, so the drawable's own colours are recoloured from the theme.
            val iconsColor = AppThemeParam.colors.iconsPrimary
            val iconsBgColor = AppThemeParam.colors.iconsTertiary

            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Only the height is fixed at 24dp. The caption doubles as the content
                // description, so the icon has no separate accessibility label.
                Image(
                    modifier = Modifier
                        .height(24.dp)
                        .placeholder(uiState.isSkeleton),
                    painter = painterResource(id = uiState.iconResId),
                    contentDescription = uiState.title,
                    colorFilter = ColorFilter.lighting(iconsBgColor, iconsColor),
                    alpha = alpha
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The tag gets the ".Title" suffix, so tests can find the caption apart from the
                // whole cell. Copying the primary text colour with the shared alpha keeps the text
                // in step with the dimmed icon.
                Text(
                    modifier = Modifier
                        .testTagAndId(uiState.testTag + ".Title")
                        .placeholder(uiState.isSkeleton),
                    text = uiState.title,
                    style = AppThemeParam.typography.caption1,
                    color = AppThemeParam.colors.textPrimary.copy(alpha)
                )
            }
        }
    }
}

/**
 * These previews render the same three-cell row in two locales and at 360dp and 600dp widths.
 */
@Preview(group = "RowActionView", name = "ru", locale = "ru")
@Preview(group = "RowActionView", name = "fa", locale = "fa")
@Preview(group = "RowActionView", name = "small ru", widthDp = 360, locale = "ru")
@Preview(group = "RowActionView", name = "large ru", widthDp = 600, locale = "ru")
@Composable
private fun testRowActionView() {
    AppTheme {
        Row(Modifier.fillMaxWidth()) {
            RowActionView(
                uiState = RowActionViewUiState(
                    title = "Deposit",
                    iconResId = R.drawable.ic_deposit,
                    isSkeleton = false,
                    isEnabled = true,
                    testTag = "Deposit",
                    onClick = {
                    }
                )
            )

            // Swap is the only disabled cell here, so this preview shows the dimmed state beside
            // two enabled cells.
            RowActionView(
                uiState = RowActionViewUiState(
                    title = "Swap",
                    iconResId = R.drawable.ic_transfer,
                    isSkeleton = false,
                    isEnabled = false,
                    testTag = "Swap",
                    onClick = {
                    }
                )
            )

            RowActionView(
                uiState = RowActionViewUiState(
                    title = "Withdraw",
                    iconResId = R.drawable.ic_withdraw,
                    isSkeleton = false,
                    isEnabled = true,
                    testTag = "Withdraw",
                    onClick = {
                    }
                )
            )
        }
    }
}
