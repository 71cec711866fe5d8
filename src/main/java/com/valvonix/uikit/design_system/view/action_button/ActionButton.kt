/*
 * Renders a rounded Material 3 button entirely from an ActionButtonStateUI. The size enum supplies
 * every dimension, the style object supplies colours and text style, and onClick goes straight to
 * the button. An optional leading icon with a gap after it comes before a single line of text.
 */
package com.valvonix.uikit.design_system.view.action_button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(actionButtonStateUI: ActionButtonStateUI) {
    // With DEFAULT, a 15dp radius on a 32dp height rounds the ends almost into half circles.
    val shape = RoundedCornerShape(actionButtonStateUI.actionButtonSize.borderRadius)
    // Vertical padding is zero so the Row can fill the whole fixed height, with 16dp of horizontal
    // padding on each side for DEFAULT. Text and icon set their own colours below rather than
    // taking the button's content colour.
    Button(
        onClick = actionButtonStateUI.onClick,
        shape = shape,
        border = BorderStroke(actionButtonStateUI.actionButtonSize.borderStrokeWidth, actionButtonStateUI.actionButtonStyle.borderColor()),
        colors = ButtonDefaults.buttonColors(
            containerColor = actionButtonStateUI.actionButtonStyle.backgroundColor(),
            contentColor = actionButtonStateUI.actionButtonStyle.backgroundColor(),
            disabledContainerColor = actionButtonStateUI.actionButtonStyle.backgroundColor(),
            disabledContentColor = actionButtonStateUI.actionButtonStyle.backgroundColor(),
        ),
        modifier = Modifier
            .height(actionButtonStateUI.actionButtonSize.height),
        contentPadding = PaddingValues(vertical = 0.dp, horizontal = actionButtonStateUI.actionButtonSize.horizontalPadding)
    ) {
        // IntrinsicSize.Max sizes the row to its content's natural width. For example, with
        // DEFAULT and an icon it is 16dp icon + 4dp gap + text width.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When iconRes is null, both the icon and its gap are skipped, so the text starts
            // right at the padding.
            actionButtonStateUI.iconRes?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(actionButtonStateUI.actionButtonSize.iconSize),
                    colorFilter = ColorFilter.tint(actionButtonStateUI.actionButtonStyle.iconColor())
                )
                Spacer(modifier = Modifier.size(actionButtonStateUI.actionButtonSize.paddingIconAndText))
            }

            // If the text is too long for the available width, it is cut to one line with an
            // ellipsis.
            Text(
                text = actionButtonStateUI.text,
                style = actionButtonStateUI.actionButtonStyle.textStyle(),
                color = actionButtonStateUI.actionButtonStyle.textColor(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
