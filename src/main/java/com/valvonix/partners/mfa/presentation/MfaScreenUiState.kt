/*
 * Holds one immutable snapshot of what the MFA screen shows, plus the callbacks for back, why-text
 * and support-card taps; the four nullable fields may each be left absent.
 */
package com.valvonix.partners.mfa.presentation

import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState

/**
 * Data-class equality also compares the lambda fields, so a new lambda instance makes otherwise
 * identical states unequal.
 */
data class MfaScreenUiState(
    val isLoading: Boolean,
    val isSkeleton: Boolean,
    val screenTitle: String,
    val title: String,
    val subtitle: String,
    val mainButtonUiState: MainButtonUiState,
    val secondaryButtonUiState: SecondaryButtonUiState?,
    val remainingSeconds: Int?,
    val pinViewUiState: PinViewUiState,
    val isPinViewVisible: Boolean,
    val pinErrorText: String?,
    val isShowSupportCard: Boolean,
    val whyText: String?,
    val onBack: () -> Unit,
    val onClickWhyText: () -> Unit,
    val onClickSupportCard: () -> Unit,
)
