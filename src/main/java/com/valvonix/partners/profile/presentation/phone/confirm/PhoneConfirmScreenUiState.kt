/*
 * Holds everything the phone-confirmation screen shows as one immutable snapshot. It pairs display
 * flags and texts with callbacks that pass user actions back. Variants can be derived with copy.
 */
package com.valvonix.partners.profile.presentation.phone.confirm

import com.valvonix.partners.profile.domain.entity.DeliveryMethod

/**
 * The nullable deliveryMethod, message and btnResendUiState let a state leave those parts out. The
 * samples key pinCodeMap by cell position, starting at 1.
 */
data class PhoneConfirmScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val isError: Boolean,
    val deliveryMethod: DeliveryMethod?,
    val subtitle: String,
    val message: String?,
    val pinCodeMap: Map<Int, String>,
    val pinViewEnabled: Boolean,
    val pinViewIsError: Boolean,
    val confirmCodeAttemptsText: String,
    val btnResendUiState: BtnResendUiState?,
    val isShowSupportCard: Boolean,

    val onBack: () -> Unit,
    val onPinEnter: (String) -> Unit,
    val onChangePin: (Map<Int, String>) -> Unit,
    val onClickChat: () -> Unit,
    val onClickReload: () -> Unit,
)
