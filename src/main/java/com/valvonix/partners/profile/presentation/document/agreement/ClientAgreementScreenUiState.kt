/*
 * Immutable screen state that pairs display values with callbacks. The display values are the read
 * flag, the checkbox and the submit button appearance. The callbacks fire on back, submit,
 * checkbox tap and reaching the end of the scroll.
 */
package com.valvonix.partners.profile.presentation.document.agreement

import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType

data class ClientAgreementScreenUiState(
    val isRead: Boolean,
    val checkBoxType: CheckBoxType,
    val btnSubmitState: ButtonState,

    val onBack: () -> Unit,
    val onClickSubmit: () -> Unit,
    val onClickCheckBox: () -> Unit,
    val onEndScroll: () -> Unit,

    )
