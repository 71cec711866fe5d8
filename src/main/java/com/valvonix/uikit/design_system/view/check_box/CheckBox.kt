/*
 * Draws a checkbox row: a 20dp square that may get a rounded background, a rounded border and an
 * icon, then an 8dp gap and a caption. One CheckBoxStateUI drives the whole row. Its checkBoxType
 * picks which decorations and icon appear, and its checkBoxState supplies the alpha, the enabled
 * flag and the colours. Each private modifier extension returns its receiver unchanged when its
 * decoration is off, so both can sit in the chain unconditionally.
 */
package com.valvonix.uikit.design_system.view.check_box

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun CheckBox(checkBoxStateUI: CheckBoxStateUI) {
    // Padding comes after clickable in the chain, so taps on the padded margin also count as
    // clicks. Alpha fades the whole row, text included.
    Row(modifier = Modifier
        .alpha(checkBoxStateUI.checkBoxState.alpha)
        .clickable(
            enabled = checkBoxStateUI.checkBoxState.enabled,
            onClick = {
                checkBoxStateUI.onClick()
            }
        )
        .padding(checkBoxStateUI.paddingValues),
        verticalAlignment = Alignment.CenterVertically) {
        // Background and border come before size, so they cover the full 20dp square. The 4dp
        // padding then leaves 12dp (20 − 2 × 4) for the icon.
        Box(modifier = Modifier
            .ifNeededToApplyBackground(checkBoxStateUI)
            .ifNeededToApplyBorder(checkBoxStateUI)
            .size(20.dp)
            .padding(4.dp), contentAlignment = Alignment.Center) {
            // A null iconRes leaves the box empty, showing only whatever background and border
            // apply.
            checkBoxStateUI.checkBoxType.iconRes?.let {
                Image(painter = painterResource(id = it), contentDescription = "", colorFilter = null)
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Text longer than maxLine lines is cut off with an ellipsis.
        Text(checkBoxStateUI.text, color = AppThemeParam.colors.textHeadline, style = AppThemeParam.typography.caption1, overflow = TextOverflow.Ellipsis, maxLines = checkBoxStateUI.maxLine)
    }
}

@Composable
private fun Modifier.ifNeededToApplyBorder(checkBoxStateUI: CheckBoxStateUI): Modifier {
    // A null borderStrokeWidth means this type has no border, and the modifier is returned as it
    // is.
    return checkBoxStateUI.checkBoxType.borderStrokeWidth?.let {
        border(BorderStroke(it, checkBoxStateUI.checkBoxState.borderColor()), RoundedCornerShape(4.dp))
    } ?: this
}

@Composable
private fun Modifier.ifNeededToApplyBackground(checkBoxStateUI: CheckBoxStateUI): Modifier {
    // The background colour is read from checkBoxState only when the type asks for a background.
    return if (checkBoxStateUI.checkBoxType.isBackground) {
        background(checkBoxStateUI.checkBoxState.backgroundColor(), RoundedCornerShape(4.dp))
    } else this
}
