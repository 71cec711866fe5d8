/*
 * Draws a full-width outlined button with an optional leading icon and a centered label. When
 * `enabled` changes, the fill and border colors each fade to their new value over 300 ms through
 * two separate transitions. Both enabled and disabled states use the same animated fill and the
 * same content color, so the change shows only through color.
 */
package com.valvonix.uikit.view

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvonix.uikit.design_system.typography.fontApp
import com.valvonix.uikit.utils.testTagAndId

/**
 * Default palette for the button; callers can override every color through parameters.
 */
private val MainDark = Color(0xFF1F252D)
private val AppOrange2 = Color(0xFFFB7101)
private val AppOrange3 = Color(0xFFF2CB9A)
private val AppWhite = Color(0xFFFFFFFF)
private val textDefaultColor = MainDark

/**
 * The label's color here is overridden by the explicit `contentColor` passed to `Text`. Font
 * padding is turned off, so the 20 sp line height sets the label's vertical size.
 */
private val AppButton = TextStyle(
    color = textDefaultColor,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = fontApp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Center,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = false)
)

/**
 * `modifier` is placed in the middle of the parameter list, so callers passing it after `testTag`
 * must name it.
 */
@Composable
@Deprecated("Old component. Use component from design system")
fun StyledButton(
    label: String,
    onClick: () -> Unit,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    enabledColor: Color = AppOrange2,
    disabledColor: Color = AppOrange3,
    contentColor: Color = AppWhite,
    enabledBorderColor: Color = AppOrange2,
    disabledBorderColor: Color = AppOrange3,
    modifier: Modifier = Modifier,
    testTag: String = "StyledButton"
) {
    // Each transition is keyed on `enabled`. Flipping it from true to false moves the fill from
    // `enabledColor` to `disabledColor` across 300 ms.
    val enabledTrans = updateTransition(enabled, "enabledStateColor")
    val color by enabledTrans.animateColor(
        transitionSpec = { tween(300) },
        label = "enabledStateColorAnim"
    ) { if (it) enabledColor else disabledColor }

    // This is a separate transition with the same 300 ms tween, so the border and fill animate in
    // step.
    val enabledBorderTrans = updateTransition(enabled, "enabledStateBorderColor")
    val borderColor by enabledBorderTrans.animateColor(
        transitionSpec = { tween(300) },
        label = "enabledStateBorderColorAnim"
    ) { if (it) enabledBorderColor else disabledBorderColor }

    // The fixed height and full width are appended after the caller's modifier. Zero content
    // padding lets the icon and label use the whole 56 dp row.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier.height(56.dp).fillMaxWidth().testTagAndId(testTag),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = color,
            contentColor = contentColor,
            disabledContentColor = contentColor,
            disabledContainerColor = color
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The 24 dp image and its spacer appear only when a drawable id is given. The empty
        // description gives no spoken text for the icon.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // With the default tag, the label's tag becomes "StyledButton.Title".
        Text(
            text = label,
            modifier = Modifier.testTagAndId("$testTag.Title"),
            color = contentColor,
            style = AppButton
        )
    }
}
