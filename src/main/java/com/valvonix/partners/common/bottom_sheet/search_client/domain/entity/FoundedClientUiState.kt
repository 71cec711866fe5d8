/*
 * Holds a client found by search; FoundedClientUiState() holds no client data, only the
 * cross-circle icon and empty text.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.domain.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

data class FoundedClientUiState(
        val walletId: String? = null,
        val email: String? = null,
        val registrationDate: String? = null,
        val iconRes: Int = R.drawable.ic_ds_cross_circle,
        val iconColor: @Composable () -> Color = { AppThemeParam.colors.iconsSecondary },
        val textState: String = "",
)
