/*
 * Renders a swipe-dismissible snackbar from a SnackbarUiState. Snackbar wraps SnackbarInner in a
 * SwipeToDismissBox and calls dismiss on snackbarData once a swipe settles to either side.
 * SnackbarInner builds a Material3 Snackbar with an optional leading icon chosen by iconType, a
 * title, an optional subtitle and an optional action label. A divider beside the action label
 * takes its height from the measured text column. For FINITE snackbars a coroutine counts a fixed
 * 3000 ms budget in 100 ms steps, then dismisses. That same counter drives the ring and seconds of
 * the TIMER icon.
 */
package com.valvonix.uikit.design_system.view.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.typography.fontAppOld
import com.valvonix.uikit.design_system.view.spinner.Spinner
import com.valvonix.uikit.design_system.view.spinner.SpinnerSize
import com.valvonix.uikit.design_system.view.spinner.SpinnerStateUI
import com.valvonix.uikit.design_system.view.spinner.SpinnerType
import com.valvonix.uikit.utils.pxToDpFloat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun Snackbar(uiState: SnackbarUiState) {
    val swipeState = rememberSwipeToDismissBoxState()
    val changedState = swipeState.currentValue
    // Keyed on the settled swipe value, so the effect restarts each time it changes. At the
    // initial Settled value it does nothing. After a swipe in either direction it dismisses, and a
    // null snackbarData makes that a no-op.
    LaunchedEffect(key1 = changedState, block = {
        if (swipeState.currentValue == SwipeToDismissBoxValue.EndToStart || swipeState.currentValue == SwipeToDismissBoxValue.StartToEnd) {
            uiState.snackbarData?.dismiss()
        }
    })
    // The empty backgroundContent leaves nothing drawn behind the content while it is dragged.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = {
            //nothing
        },
        content = {
            SnackbarInner(uiState)
        }
    )
}

/**
 * Draws a 24 dp icon centred vertically in the content row, tinted with the given colour. It is
 * declared on RowScope so that align(Alignment.CenterVertically) is available.
 */
@Composable
private fun RowScope.SnackbarIcon(@DrawableRes iconRes: Int, tint: Color) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = Modifier
            .size(24.dp)
            .align(Alignment.CenterVertically),
        tint = tint
    )
}

/**
 * Shows elapsed progress as a ring and remaining whole seconds as text in a 24 dp box. Both are
 * recomputed from the interval passed in on each recomposition.
 */
@Composable
private fun RowScope.SnackbarTimer(duration: Long, interval: Long) {
    Box(
        modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
        contentAlignment = Alignment.TopStart
    ) {
        // Progress is the elapsed fraction. For example, interval 1200 of duration 3000 gives 0.4.
        CircularProgressIndicator(
            progress = { interval.toFloat() / duration.toFloat() },
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            color = AppThemeParam.colors.backgroundInverted,
            strokeWidth = 3.dp,
            trackColor = AppThemeParam.colors.accentNegative,
            gapSize = 0.dp
        )
        // Adding 999 before integer division rounds the remaining milliseconds up. Interval 0
        // shows (3000+999)/1000 = 3, interval 1200 shows 2799/1000 = 2, interval 2900 shows
        // 1099/1000 = 1, and interval 3000 shows 0.
        Text(
            text = "${(duration - interval + 999L) / 1000L}",
            modifier = Modifier
                .align(Alignment.Center),
            color = AppThemeParam.colors.textInverted,
            style = AppThemeParam.typography.subhead,
            fontFamily = fontAppOld,
        )
    }
}

@Composable
internal fun SnackbarInner(uiState: SnackbarUiState) {
    // This lifetime is fixed rather than read from uiState. The countdown loop and the TIMER icon
    // share it, so changing it changes both together.
    val duration = 3000L
    // Held as state so each 100 ms increment recomposes the content and advances the TIMER ring
    // and digits.
    val interval = remember { mutableLongStateOf(0L) }
    // Holds the pixel size of the title column, or IntSize.Zero until the first measurement. The
    // action divider's height is read from it.
    val elementHeight = remember { mutableStateOf(IntSize.Zero) }

    // Keyed on Unit, so this runs once per entry into composition and does not restart if a new
    // uiState arrives. Non-FINITE snackbars never count down and stay until swiped or dismissed
    // elsewhere.
    LaunchedEffect(Unit) {
        launch {
            if(uiState.snackbarType == SnackbarType.FINITE){
                // Starting from 0, the loop takes 30 steps to reach 3000. Each delay waits at
                // least 100 ms, so the dismissal comes no sooner than about three seconds.
                while (interval.longValue < duration) {
                    delay(100L)
                    interval.longValue += 100L
                }
                // Runs only after the full budget has elapsed. A null snackbarData skips the
                // dismissal.
                uiState.snackbarData?.dismiss()
            }
        }
    }

    Snackbar(
        modifier = Modifier.padding(uiState.paddingValues),
        action = {
            if (uiState.actionLabel != null) {
                // The action slot stays empty when actionLabel is null.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A 1 dp vertical divider whose height is the measured column height converted
                    // from pixels. Because padding comes before background, the painted line is 12
                    // dp shorter than that height. On the first frame it has zero height, until
                    // onSizeChanged reports.
                    Spacer(
                        modifier = Modifier
                            .width(1.dp)
                            .height(elementHeight.value.height.pxToDpFloat().dp)
                            .padding(top = 6.dp, bottom = 6.dp)
                            .background(AppThemeParam.colors.transparentWhite20)
                    )
                    // Here clickable comes before padding, so the touch target includes the
                    // padding around the label. A tap forwards to performAction on snackbarData.
                    Text(
                        text = uiState.actionLabel,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable {
                                uiState.snackbarData?.performAction()
                            }
                            .padding(start = 12.dp, end = 4.dp, top = 10.dp, bottom = 10.dp),
                        color = AppThemeParam.colors.textInverted,
                        style = AppThemeParam.typography.subhead,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        shape = RoundedCornerShape(12.dp),
        containerColor = AppThemeParam.colors.backgroundInverted,
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With a null iconType the row starts directly with the text column.
                if (uiState.iconType != null) {
                    when (uiState.iconType) {
                        // Receives the live counter value. For a non-FINITE snackbar the interval
                        // stays 0, so the ring stays empty and the text reads 3.
                        SnackbarIconType.TIMER -> SnackbarTimer(
                            duration = duration,
                            interval = interval.longValue
                        )

                        SnackbarIconType.SUCCESS -> SnackbarIcon(
                            iconRes = R.drawable.ic_ds_tick_circle,
                            tint = AppThemeParam.colors.accentPositive
                        )

                        SnackbarIconType.ERROR -> SnackbarIcon(
                            iconRes = R.drawable.ic_ds_cross_circle,
                            tint = AppThemeParam.colors.accentNegative
                        )

                        SnackbarIconType.WARNING -> SnackbarIcon(
                            iconRes = R.drawable.ic_ds_warning_circle,
                            tint = AppThemeParam.colors.accentWarning
                        )

                        SnackbarIconType.INFO -> SnackbarIcon(
                            iconRes = R.drawable.ic_ds_info,
                            tint = AppThemeParam.colors.accentLink
                        )

                        // The spinner sits in the same 24 dp, vertically centred box as the other
                        // icons, so the text stays in the same place.
                        SnackbarIconType.SPINNER -> {
                            Box(
                                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                                contentAlignment = Alignment.TopStart
                            ) {
                                val params = SpinnerStateUI(
                                    size = SpinnerSize.XL,
                                    type = SpinnerType.BUTTON_FILL
                                )
                                Spinner(spinnerStateUI = params)
                            }
                        }
                    }
                }
                // onSizeChanged sits before padding, so the reported size includes the 10 dp top
                // and bottom padding. The divider therefore matches the full column height.
                Column(
                    modifier = Modifier
                        .onSizeChanged {
                            elementHeight.value = it
                        }
                        .padding(top = 10.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is kept to one line and ellipsized, so only the subtitle can add
                    // height.
                    Text(
                        text = uiState.title,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp),
                        color = AppThemeParam.colors.textInverted,
                        style = AppThemeParam.typography.subhead,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The subtitle has no maxLines, so wrapping can grow the column and, through
                    // elementHeight, the action divider.
                    if (uiState.subTitle != null) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = uiState.subTitle,
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp),
                            color = AppThemeParam.colors.textInverted,
                            style = AppThemeParam.typography.footnote
                        )
                    }
                }
            }
        }
    )
}
