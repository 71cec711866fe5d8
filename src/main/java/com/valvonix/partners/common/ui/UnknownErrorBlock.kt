package com.valvonix.partners.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

/**
 * isError is passed straight through; the error icon, text and 16 dp padding on every side are
 * fixed.
 */
@Composable
fun UnknownErrorBlock(isError: Boolean) = StatusBlock(
    StatusBlockUiState.State(
        isVisibility = isError,
        paddingValue = PaddingValues(16.dp),
        background = AppThemeParam.colors.backgroundPrimary,
        iconType = StateIconType.Error,
        title = stringResource(id = R.string.unknown_error),
    ),
)
