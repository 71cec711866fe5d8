/*
 * Draws a labelled progress line inside a Column: a row of value texts with a thin 2dp bar beneath
 * it. The row always shows the first value on the left. On the right it shows either the second
 * value, aligned to the end, or a tick icon when there is no second value. The bar is solid brand
 * colour when total is null. Otherwise FullnessLine fills the share current/total over a
 * tertiary-coloured track. The two previews call this with the same sample values.
 */
package com.valvonix.uikit.design_system.view.banner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun ColumnScope.PeriodLineWithValues(
    modifier: Modifier = Modifier,
    firstValue: String,
    secondValue: String?,
    current: Int,
    total: Int?,
    prefix: String?
) {
    // Left-to-right mark prepended to the displayed values
    val dot = remember { "\u200E" }
    // The modifier argument applies only to this row, not to the bar drawn below it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // A null prefix becomes empty, and no space is added, so prefix "Рубль" with firstValue
        // "1000" displays as the mark followed by "Рубль1000".
        val firstText = "$dot${prefix ?: ""}$firstValue"
        // With weight 1, this text shares the row equally with the second text, or takes all width
        // left beside the fixed 16dp icon.
        Text(
            text = firstText,
            style = AppThemeParam.typography.caption1SemiBold,
            color = AppThemeParam.colors.textPrimary,
            modifier = Modifier.weight(1f)
        )
        // A missing second value is shown as a tick in brand colour instead of text.
        when (secondValue) {
            null -> {
                // contentDescription is null, so accessibility services treat the tick as
                // decorative.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ds_tick_big),
                    contentDescription = null,
                    tint = AppThemeParam.colors.brandPrimary,
                    modifier = Modifier.size(16.dp)
                )
            }

            else -> {
                Text(
                    text = "$dot${prefix ?: ""}$secondValue",
                    style = AppThemeParam.typography.caption1,
                    color = AppThemeParam.colors.textSecondary,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End
                )
            }
        }
    }
    // A null total skips FullnessLine and draws the bar fully in brand colour, so no fraction is
    // computed.
    when (total) {
        null -> {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(AppThemeParam.colors.brandPrimary, RoundedCornerShape(2.dp))
            )
        }

        else -> {
            FullnessLine(current, total)
        }
    }
}

@Composable
private fun FullnessLine(
    current: Int,
    total: Int
) {
    // The fill fraction is current divided by total in Float. For example, 10000 / 50000 = 0.2, so
    // a fifth of the width is filled. Keyed on current and total, the fraction is recomputed
    // whenever either changes.
    val progress = remember(current, total) { mutableFloatStateOf((current.toFloat() / total)) }
    // This outer box is the grey-toned track at full width, and the inner box is drawn on top of
    // it.
    Box(
        modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .height(2.dp)
            .background(AppThemeParam.colors.iconsTertiary, RoundedCornerShape(2.dp))
    ) {
        // fillMaxWidth takes the fraction of the track's width, so 0.2 fills the left fifth.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.value)
                .height(2.dp)
                .background(AppThemeParam.colors.brandPrimary, RoundedCornerShape(2.dp))
        )
    }
}

@Preview
@Composable
fun GoldBannerPreview() {
    Column(modifier = Modifier.padding(10.dp)) {
        PeriodLineWithValues(
            firstValue = "1000",
            secondValue = "50000",
            current = 10000,
            total = 50000,
            prefix = "Рубль"
        )
    }
}

/**
 * The arguments match GoldBannerPreview exactly, so both previews render the same line.
 */
@Preview
@Composable
fun PreGoldBannerPreview() {
    Column(modifier = Modifier.padding(10.dp)) {
        PeriodLineWithValues(
            firstValue = "1000",
            secondValue = "50000",
            current = 10000,
            total = 50000,
            prefix = "Рубль"
        )
    }
}
