/*
 * Draws a rounded notice bar with an icon, HTML text and an optional close button. The InfoSnack
 * type picks the theme colours for the border, fill, icon tint and text. Whether the bar shows is
 * kept in remembered local state. The close button sets that state to false, which animates the
 * bar out, and then calls the optional callback. Two private previews render an info bar without
 * and with the close button across locales and widths.
 */
package com.valvonix.uikit.design_system.view.info_snack

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.info_snack.state.InfoSnackType
import com.valvonix.uikit.design_system.view.info_snack.state.InfoSnackUiState
import com.valvonix.uikit.view.html_text.HtmlText

@Composable
fun InfoSnack(uiState: InfoSnackUiState) {
    // Starts as true, and remember has no key, so a new uiState does not bring back a closed bar;
    // only leaving and re-entering composition resets it.
    var visible by remember { mutableStateOf(true) }
    AnimatedVisibility(visible = visible) {
        // The border uses the same transparent colour as the fill below, so each type gets one
        // tone for outline and background, both on the same 16dp shape.
        val borderColor = when (uiState.infoSnackType) {
            InfoSnackType.INFO -> AppThemeParam.colors.transparentLink
            InfoSnackType.WARNING -> AppThemeParam.colors.transparentWarning
            InfoSnackType.SUCCESS -> AppThemeParam.colors.transparentPositive
            InfoSnackType.ERROR -> AppThemeParam.colors.transparentNegative
        }
        // The caller's modifier comes first, so its size and spacing sit outside the border, and
        // the trailing 12dp padding insets the content inside border and fill.
        Row(
            modifier = uiState.modifier
                .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(16.dp))
                .background(
                    color = when (uiState.infoSnackType) {
                        InfoSnackType.INFO -> AppThemeParam.colors.transparentLink
                        InfoSnackType.WARNING -> AppThemeParam.colors.transparentWarning
                        InfoSnackType.SUCCESS -> AppThemeParam.colors.transparentPositive
                        InfoSnackType.ERROR -> AppThemeParam.colors.transparentNegative
                    },
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every type shows the same info drawable; only the tint changes. The padding inside
            // the 18dp box leaves a 16 by 14 dp drawing area pushed 3dp down, which lowers the
            // icon because the row aligns children to the top.
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .padding(start = 1.dp, top = 3.dp, end = 1.dp, bottom = 1.dp),
                tint = when (uiState.infoSnackType) {
                    InfoSnackType.INFO -> AppThemeParam.colors.accentLink
                    InfoSnackType.WARNING -> AppThemeParam.colors.accentWarning
                    InfoSnackType.SUCCESS -> AppThemeParam.colors.accentPositive
                    InfoSnackType.ERROR -> AppThemeParam.colors.accentNegative
                }
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The translucent gray is laid over the type's accent colour, giving a text colour
            // tinted by the accent; with an opaque accent the result is opaque too.
            val colors = AppThemeParam.colors
            val textColor = colors.transparentGray50
                .compositeOver(
                    when (uiState.infoSnackType) {
                        InfoSnackType.INFO -> colors.accentLink
                        InfoSnackType.WARNING -> colors.accentWarning
                        InfoSnackType.SUCCESS -> colors.accentPositive
                        InfoSnackType.ERROR -> colors.accentNegative
                    }
                )

            // Weight 1 gives the text all width left after the icon and optional button, so the
            // button stays at the end. The colour is turned into an ARGB int because the
            // configuration block sets it as a plain int.
            HtmlText(uiState.htmlContent, Modifier.weight(1f)) {
                it.textSize = 13f
                it.setTextColor(textColor.toArgb())
            }

            // When this is false, neither the 8dp gap nor the 28dp button is added, so the text
            // runs to the padding edge.
            if (uiState.isShowClose) {
                Spacer(modifier = Modifier.width(8.dp))
                // Hiding happens before the callback; a null onCloseAction only hides the bar.
                IconButton(
                    onClick = {
                        visible = false
                        uiState.onCloseAction?.invoke()
                    },
                    modifier = Modifier
                        .size(28.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Info Snack close button",
                        modifier = Modifier
                            .size(16.dp),
                        tint = AppThemeParam.colors.iconsSecondary
                    )
                }
            }
        }
    }
}

/**
 * Four previews of the info type without a close button: Russian, Persian (a right-to-left
 * locale), and 360dp and 600dp widths.
 */
@Suppress("UnusedPrivateMember")
@Preview(name = "ru", group = "InfoSnack", locale = "ru")
@Preview(name = "fa", group = "InfoSnack", locale = "fa")
@Preview(name = "small ru", group = "InfoSnack", locale = "ru", widthDp = 360)
@Preview(name = "large ru", group = "InfoSnack", locale = "ru", widthDp = 600)
@Composable
private fun TestInfoSnack() {
    AppTheme {
        InfoSnack(
            uiState = InfoSnackUiState(
                infoSnackType = InfoSnackType.INFO,
                htmlContent = "Info text",
                isShowClose = false,
            )
        )
    }
}

/**
 * Same four previews with the close button shown, to check how the button and the wrapped text
 * share the width.
 */
@Suppress("UnusedPrivateMember")
@Preview(name = "ru", group = "InfoSnack", locale = "ru")
@Preview(name = "fa", group = "InfoSnack", locale = "fa")
@Preview(name = "small ru", group = "InfoSnack", locale = "ru", widthDp = 360)
@Preview(name = "large ru", group = "InfoSnack", locale = "ru", widthDp = 600)
@Composable
private fun TestInfoSnackWithClose() {
    AppTheme {
        InfoSnack(
            uiState = InfoSnackUiState(
                infoSnackType = InfoSnackType.INFO,
                htmlContent = "Info text",
                isShowClose = true,
            )
        )
    }
}
