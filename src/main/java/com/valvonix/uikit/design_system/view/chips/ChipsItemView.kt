/*
 * Draws one chip from a ChipsItemUiState as a rounded Row holding an optional left icon, the label
 * and an optional right icon. Colors switch on isSelected through AppThemeParam, while sizes,
 * corner radius, paddings and text style all come from the chip's ChipsSizeState.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ChipsItemView(chip: ChipsItemUiState) {
    // Placed outermost in the modifier chain and shaped with the same corner radius as the
    // background, border and clip that follow.
    val skeletonModifier = Modifier.placeholder(
        visible = chip.isSkeleton,
        shape = RoundedCornerShape(size = chip.chipsSizeState.borderRadius),
    )

    val backgroundColor = when {
        chip.isSelected -> AppThemeParam.colors.controlsSecondaryActive
        else -> AppThemeParam.colors.controlsAlternative
    }

    // The 0.5 dp border is drawn in both states; only its color changes.
    val borderColor = when {
        chip.isSelected -> AppThemeParam.colors.transparentGray30
        else -> AppThemeParam.colors.strokePrimary
    }

    // Order matters here: clip comes before clickable so the ripple keeps the rounded corners, and
    // alpha comes last so the half fade for unclickable chips hits the row content rather than the
    // background and border drawn before it. A skeleton chip that is still clickable stays fully
    // opaque but ignores taps.
    Row(
        modifier = skeletonModifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = chip.chipsSizeState.borderRadius),
            )
            .border(
                width = 0.5.dp,
                color = borderColor,
                shape = RoundedCornerShape(size = chip.chipsSizeState.borderRadius)
            )
            .clip(RoundedCornerShape(size = chip.chipsSizeState.borderRadius))
            .semantics {
                // Reports selection to accessibility services, since otherwise it shows only
                // through color.
                selected = chip.isSelected
            }
            .testTagAndId("Chip.${chip.id}")
            .clickable(
                enabled = !chip.isSkeleton && chip.isClickable,
                onClick = chip.onClick,
            )
            .alpha(if (chip.isClickable) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // One tint for both icons, matching textColor: inverted when selected, primary otherwise.
        val contentColor = when {
            chip.isSelected -> AppThemeParam.colors.textInverted
            else -> AppThemeParam.colors.textPrimary
        }

        // With a left icon, the leading gap is horizontalInnerPaddingWithImage, followed by the
        // icon and then spaceBetweenIconAndText; without one, the gap is horizontalInnerPadding.
        // The elvis branch runs only for a null resource id, because let returns Unit here, never
        // null.
        chip.iconLeft?.let { iconLeftResId ->
            Spacer(Modifier.size(chip.chipsSizeState.horizontalInnerPaddingWithImage))
            Image(
                modifier = Modifier.size(chip.chipsSizeState.iconSize),
                painter = painterResource(id = iconLeftResId),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = contentColor),
            )
            Spacer(Modifier.size(chip.chipsSizeState.spaceBetweenIconAndText))
        } ?: run {
            Spacer(Modifier.size(chip.chipsSizeState.horizontalInnerPadding))
        }

        val textColor = when {
            chip.isSelected -> AppThemeParam.colors.textInverted
            else -> AppThemeParam.colors.textPrimary
        }

        // The tag adds a .Text suffix to the chip tag, and a null id interpolates to Chip.null.
        // The text's vertical padding is the only vertical padding the Row gets.
        Text(
            modifier = Modifier
                .testTagAndId("Chip.${chip.id}.Text")
                .padding(
                    horizontal = 0.dp,
                    vertical = chip.chipsSizeState.verticalInnerPadding,
                ),
            text = chip.text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = chip.chipsSizeState.textStyle(),
        )

        // Mirrors the left side, ending with horizontalInnerPaddingWithImage when a right icon is
        // present.
        chip.iconRight?.let { iconRightResId ->
            Spacer(Modifier.size(chip.chipsSizeState.spaceBetweenIconAndText))
            Image(
                modifier = Modifier.size(chip.chipsSizeState.iconSize),
                painter = painterResource(id = iconRightResId),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = contentColor),
            )
            Spacer(Modifier.size(chip.chipsSizeState.horizontalInnerPaddingWithImage))
        } ?: run {
            Spacer(Modifier.size(chip.chipsSizeState.horizontalInnerPadding))
        }
    }
}
