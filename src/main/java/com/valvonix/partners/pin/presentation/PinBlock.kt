/*
 * Renders a PIN-entry block with four indicator cells, a 3x4 keypad and an exit button, all driven
 * by a PinBlockUiState supplied by the caller. The block holds no digits itself: each key press
 * vibrates briefly and then passes the digit or action to callbacks carried in that state. An
 * indicator cell shakes sideways when its state becomes ERROR, using local animation state that
 * resets itself once the shake ends. Layout direction is forced to left-to-right, so key order
 * does not mirror under right-to-left locales.
 */
package com.valvonix.partners.pin.presentation

import android.content.Context
import android.os.Vibrator
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun BoxScope.PinBlock(uiState: PinBlockUiState) {
    // Forcing Ltr keeps 1-2-3 reading left to right and backspace on the right, including for the
    // fa locale used in the previews.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        // Being a BoxScope extension, this must be called inside a Box; align pins the column to
        // that Box's bottom center.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // The weighted spacers above and below the indicators share spare height equally, and
            // each stays at least 80dp tall.
            Spacer(modifier = Modifier.weight(1f).defaultMinSize(minHeight = 80.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // The PIN length is fixed at four by these four state fields, one cell each.
                PinValueItem(uiState.pinValue1UiState)
                PinValueItem(uiState.pinValue2UiState)
                PinValueItem(uiState.pinValue3UiState)
                PinValueItem(uiState.pinValue4UiState)
            }

            Spacer(modifier = Modifier.weight(1f).defaultMinSize(minHeight = 80.dp))

            // Capping the keypad at 450dp keeps keys from spreading on tall screens, such as the
            // 1200dp preview; weighted spacers divide the height left under the cap.
            Column(
                modifier = Modifier.fillMaxWidth().heightIn(max = 450.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // chunked(3) turns the nine digits into rows [1,2,3], [4,5,6] and [7,8,9], and a
                // weighted spacer goes before each row.
                listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")
                    .chunked(3)
                    .forEach {
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.Top
                        ) {
                            it.forEach {
                                BtnValueItem(it) {
                                    uiState.onClickPinItem(it)
                                }
                            }
                        }
                    }
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // When the fingerprint key is hidden, an empty 68dp container fills its slot,
                    // so 0 and backspace stay aligned with the columns above.
                    if (uiState.isBtnFingerPrintBtnVisible) {
                        BtnIconItem(R.drawable.ic_ds_shape, uiState.onClickFingerPrint)
                    } else {
                        ItemContainer { }
                    }
                    BtnValueItem("0") {
                        uiState.onClickPinItem("0")
                    }
                    BtnIconItem(R.drawable.ic_backspace, uiState.onClickClear)
                }
                Spacer(modifier = Modifier.weight(1f))
                TextButton(
                    onClick = uiState.onClickExit,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    content = exitButtonContent,
                )
            }
        }
    }
}

/**
 * Icon key that vibrates and then calls onClick; the button fills its 68dp container, so the whole
 * square is tappable.
 */
@Composable
private fun BtnIconItem(@DrawableRes icon: Int, onClick: () -> Unit) {
    val context = LocalContext.current
    ItemContainer {
        TextButton(
            onClick = {
                vibrate(context)
                onClick()
            },
            modifier = Modifier.fillMaxSize()
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppThemeParam.colors.iconsPrimary
            )
        }
    }
}

/**
 * Digit key; the tag makes keys findable in UI tests, for example "PinValueItem_7" for the 7 key.
 */
@Composable
private fun BtnValueItem(value: String, onClick: () -> Unit) {
    val context = LocalContext.current
    ItemContainer {
        TextButton(
            onClick = {
                vibrate(context)
                onClick()
            },
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = value,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTagAndId("PinValueItem_$value"),
                color = AppThemeParam.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.largeTitle
            )
        }
    }
}

/**
 * Every key and the placeholder share this 68dp square, so each row is 3*68 + 2*40 = 284dp wide
 * and the columns line up.
 */
@Composable
private fun ItemContainer(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier.size(68.dp),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

/**
 * The previews cover the ru and fa locales, plus small (360x690) and large (600x1200) screens.
 */
@Preview(
    name = "ru",
    locale = "ru",
    group = "RegistrationScreen"
)
@Preview(
    name = "fa",
    locale = "fa",
    group = "RegistrationScreen"
)
@Preview(
    name = "small ru",
    locale = "ru",
    group = "RegistrationScreen",
    widthDp = 360,
    heightDp = 690
)
@Preview(
    name = "large ru",
    locale = "ru",
    group = "RegistrationScreen",
    widthDp = 600,
    heightDp = 1200
)
@Composable
fun PinBlockPreview() {
    AppTheme {

    }
}

/**
 * One indicator cell: a dot whose size and color follow the state, inside a 56dp rounded square
 * that shakes on error.
 */
@Composable
private fun PinValueItem(state: PinValueUiState) {
    // Local flag that drives the shake; it is set by the effect below and cleared when the
    // animation finishes.
    var error by remember { mutableStateOf(false) }

    // With Reverse and three 50ms iterations, the shake runs 0->10->0->10 px over 150ms. The
    // listener then clears error, so the target becomes zero and a second 150ms run goes
    // 10->0->10->0, ending at rest.
    val offsetX by animateIntOffsetAsState(
        targetValue = if (error) IntOffset(x = 10, y = 0) else IntOffset.Zero,
        animationSpec = repeatable(
            iterations = 3, // Wiggle left-right 3 times
            animation = tween(durationMillis = 50, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        finishedListener = {
            error = false
        }
    )

    // Keyed on state, so the effect reruns only when the state changes. Staying in ERROR does not
    // restart the shake, but a new ERROR after another state does.
    LaunchedEffect(state) {
        if (state == PinValueUiState.ERROR) {
            error = true
        }
    }

    // The offset lambda is read at placement, so the shake moves the cell without re-measuring its
    // neighbours.
    Box(
        modifier = Modifier
            .offset { offsetX }
            .clipToBounds()
    ) {
        Surface(
            modifier = Modifier.size(56.dp),
            shape = RoundedCornerShape(10.dp),
            color = AppThemeParam.colors.transparentGray10
        ) {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // An empty cell shows a small 8dp dot; every other state shows a 16dp dot.
                val size = when (state) {
                    PinValueUiState.EMPTY -> 8.dp
                    else -> 16.dp
                }
                // This when has no else branch, so adding a state to PinValueUiState requires a
                // new color here.
                val color = when (state) {
                    PinValueUiState.EMPTY -> AppThemeParam.colors.iconsSecondary
                    PinValueUiState.FILL -> AppThemeParam.colors.absoluteBranded
                    PinValueUiState.ERROR -> AppThemeParam.colors.accentNegative
                    PinValueUiState.SUCCESS -> AppThemeParam.colors.accentPositive
                }

                // A 10dp corner radius is at least half of either dot size, so the dot is drawn as
                // a circle.
                Surface(
                    modifier = Modifier
                        .size(size)
                        .align(Alignment.Center),
                    shape = RoundedCornerShape(10.dp),
                    color = color
                ) { }
            }
        }
    }
}

/**
 * Vibrates for 50ms on every key press. The app needs the VIBRATE permission for this call.
 */
private fun vibrate(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(50)
}
