/*
 * Draws a rounded accent-colored badge from a CounterUiState, or nothing when the state is not
 * visible. With a counter value, it centers the number over a 16dp box. Without one, only an 8dp
 * box sizes the badge. A disabled state halves the alpha of both the background and the text.
 * Three private previews render it inside AppTheme with different sample states.
 */
package com.valvonix.uikit.design_system.view.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun Counter(uiState: CounterUiState) = if (uiState.isVisible) {
    // The caller's modifier comes first, then the skeleton placeholder, then a background with
    // 10dp rounded corners. Disabled drops the alpha from 1 to 0.5.
    val modifier = uiState.modifier
        .placeholder(uiState.isSkeleton)
        .background(
            color = AppThemeParam.colors.accentBranded.copy(alpha = if (uiState.enabled) 1f else 0.5f),
            shape = RoundedCornerShape(10.dp)
        )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The empty 16dp box sets the minimum badge size the text is centered over. When counter
        // is null, an 8dp box alone sizes the badge.
        uiState.counter?.let {
            Box(modifier = Modifier.size(16.dp))

            // Values above 999 show as 999+: 1000 gives 999+, while 999 stays 999. The 4.5dp
            // horizontal padding lets longer numbers widen the badge past 16dp.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .height(height = 16.dp)
                    .padding(horizontal = 4.5.dp)
                    .testTagAndId("Counter.Text"),
                text = if (it > 999) {
                    "999+"
                } else it.toString(),
                color = AppThemeParam.colors.textInverted.copy(
                    alpha = if (uiState.enabled) 1f else 0.5f
                ),
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.caption2,
            )
        } ?: Box(modifier = Modifier.size(8.dp))
    }

} else {
    /**
     * Do nothing
     */
}

@Preview(
    name = "ru",
    group = "Counter",
    locale = "ru",
)
@Composable
private fun testCounter() = AppTheme {
    Counter(uiState = testCounterEmpty)
}

@Preview(
    name = "ru",
    group = "Counter",
    locale = "ru"
)
@Composable
private fun testCounter2() = AppTheme {
    Counter(uiState = testCounterOne)
}

@Preview(
    name = "ru",
    group = "Counter",
    locale = "ru"
)
@Composable
private fun testCounter3() = AppTheme {
    Counter(uiState = testCounterThree)
}
