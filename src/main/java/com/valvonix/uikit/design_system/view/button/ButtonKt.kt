/*
 * Draws a design-system button from one ButtonStateUI by mapping its size, style and state onto a
 * Material3 Button. Button picks the sizing modifier and padding, then hands the content to
 * ButtonContent. ButtonContent stacks IconAndTextContent in a Box and, in the LOAD state, draws
 * the progress indicator on top of it. During loading the icon and text keep their layout space
 * but become transparent, so the button keeps its width while the spinner sits centred over them.
 */
package com.valvonix.uikit.design_system.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as MaterialButton

@Composable
fun Button(state: ButtonStateUI) {
    val ui = state
    // With no text the button becomes a square whose sides are both size.height, for icon-only
    // buttons. With text, only the height is fixed and the width follows the content.
    val buttonHeightModifier = if (ui.text == null) {
        ui.modifier.size(ui.size.height)
    } else {
        ui.modifier.height(ui.size.height)
    }
    // Icon-only buttons drop horizontal padding so the icon stays centred in the square. Text
    // buttons get size.horizontalTextPadding on each side, and vertical padding is zero in both
    // cases.
    val paddingValues = if (ui.text == null) {
        PaddingValues(0.dp, 0.dp)
    } else {
        PaddingValues(ui.size.horizontalTextPadding, 0.dp)
    }
    // The state's alpha fades the whole button, including any gradient background. The
    // style-specific modifier is chained after it.
    MaterialButton(
        modifier = buttonHeightModifier.alpha(ui.state.alpha).then(
            when (ui.style) {
                // MAGIC clips to the same corner radius as the button shape before painting a
                // fixed horizontal gradient. Without the clip, the gradient would show past the
                // rounded corners.
                ButtonStyle.MAGIC -> {
                    Modifier
                        .clip(RoundedCornerShape(ui.size.borderRadius))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFA6A1C),
                                    Color(0xFFF85007),
                                    Color(0xFFFC3B3C),
                                    Color(0xFFFC2C52),
                                    Color(0xFFF11870),
                                    Color(0xFFDB298C),
                                    Color(0xFFC4469A),
                                    Color(0xFFB337B3),
                                    Color(0xFF773DD9),
                                    Color(0xFF6855D9),
                                )
                            )
                        )
                }
                else -> {
                    // Other styles take their look only from the colours and borderStroke passed
                    // below.
                    Modifier
                }
            }
        ),
        onClick = ui.onClick,
        enabled = ui.state.isEnable,
        shape = RoundedCornerShape(ui.size.borderRadius),
        colors = ButtonDefaults.buttonColors(
            contentColor = ui.style.backgroundColor(),
            containerColor = ui.style.backgroundColor(),
            disabledContainerColor = ui.style.backgroundColor(),
            disabledContentColor = ui.style.backgroundColor(),
        ),
        contentPadding = paddingValues,
        border = ui.style.borderStroke,
        content = {
            ButtonContent(ui)
        }
    )
}

@Composable
private fun ButtonContent(ui: ButtonStateUI) {
    // The Box sizes itself to IconAndTextContent through IntrinsicSize.Max. The overlaid spinner
    // then shares that area rather than widening the button.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        IconAndTextContent(ui)
        // The loading indicator is drawn over the hidden icon and text.
        if (ui.state == ButtonState.LOAD) {
            CircularProgressIndicatorContent(ui)
        }
    }
}

@Composable
private fun CircularProgressIndicatorContent(ui: ButtonStateUI) {
    // fillMaxSize inside the Box centres the indicator on both axes over the hidden icon and text.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(ui.size.iconSize),
            color = ui.style.iconColor(),
            strokeWidth = ui.size.loadingStrokeWidth
        )
    }
}

@Composable
private fun IconAndTextContent(ui: ButtonStateUI) {
    // In LOAD, alpha 0 hides the content but keeps its measured size.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .alpha(if (ui.state == ButtonState.LOAD) 0f else 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ui.icon?.let {
            // The icon is tinted with the style's iconColor and has an empty contentDescription.
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.size(ui.size.iconSize),
                colorFilter = ColorFilter.tint(ui.style.iconColor())
            )
        }
        ui.text?.let {
            // The 4dp gap is added only when the button shows both an icon and text.
            if (ui.icon != null) {
                Spacer(modifier = Modifier.width(4.dp))
            }
            // One line with an ellipsis keeps long labels inside the fixed height.
            Text(
                text = it,
                color = ui.style.textColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ui.size.textStyle(),
            )
        }
    }
}
