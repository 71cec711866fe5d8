/*
 * Holds reusable composable lambdas as top-level values: empty content slots, an exit label, and a
 * preview that renders PinBlock in its initial state. The preview builds a PinBlockUiState with
 * all four digits EMPTY. Each of its callbacks points to a private function that returns Unit, so
 * taps do nothing.
 */
package com.valvonix.partners.pin.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * Empty slots for parameters that require content; each top-level value is a single shared
 * instance.
 */
val emptyContent: (@Composable () -> Unit) = {}
val emptyBoxContent: (@Composable BoxScope.() -> Unit) = {}
/**
 * Exit label styled from the app theme, with all three paddings set to zero.
 */
val exitButtonContent: (@Composable RowScope.() -> Unit) = {
    Text(
        modifier = Modifier
            .padding(
                start = 0.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        text = stringResource(R.string.exit),
        style = AppThemeParam.typography.title3,
        color = AppThemeParam.colors.textPrimary,
        textAlign = TextAlign.Start,
    )
}

// Pin block with every pin value empty and no-op callbacks.
@Suppress("unused")
val pinBlockPreviewContent: (@Composable () -> Unit) = {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // currentPinEntered is empty to match the four EMPTY digit states.
        PinBlock(
            PinBlockUiState(
                isPinError = false,
                isBtnFingerPrintBtnVisible = false,
                currentPinEntered = "",
                pinValue1UiState = PinValueUiState.EMPTY,
                pinValue2UiState = PinValueUiState.EMPTY,
                pinValue3UiState = PinValueUiState.EMPTY,
                pinValue4UiState = PinValueUiState.EMPTY,
                onClickPinItem = ::ignoreInput,
                onClickExit = ::emptyAction,
                onClickClear = ::emptyClearAction,
                onClickFingerPrint = ::emptyFingerPrintAction
            ),
        )
    }
}

private fun emptyAction() = Unit
private fun emptyClearAction() = Unit
private fun emptyFingerPrintAction() = Unit
/**
 * Takes the tapped value only to match the String parameter of onClickPinItem.
 */
private fun ignoreInput(@Suppress("UNUSED_PARAMETER") value: String) = Unit
