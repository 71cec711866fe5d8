/*
 * Provides a fixed sample state: an unread document, an unchecked box, a default button and no-op
 * callbacks. JvmName names the generated class ClientAgreementScreenUiStateKt.
 */
@file:JvmName("ClientAgreementScreenUiStateKt")

package com.valvonix.partners.profile.presentation.document.agreement

import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType

val testClientAgreementScreenUiState = ClientAgreementScreenUiState(
    isRead = false,
    checkBoxType = CheckBoxType.UNCHECKED,
    btnSubmitState = ButtonState.DEFAULT,
    onBack = {},
    onClickSubmit = {},
    onClickCheckBox = {},
    onEndScroll = {}
)
