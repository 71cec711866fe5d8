package com.valvonix.partners.auth.ui.registration

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType

// Preview/test state; the trailing constructor parameters keep their defaults.
val testRegistrationScreenUiState = RegistrationScreenUiState(
    false,
    false,
    false,
    false,
    "",
    "",
    false,
    "",
    "",
    false,
    "",
    "",
    false,
    false,
    false,
    emptyList(),
    DropdownHintsUiState.DropdownPosition.ON_TOP,
    "",
    "",
    false,
    "",
    true,
    false,
    false,
    "",
    CheckBoxType.UNCHECKED,
    CheckBoxState.DEFAULT,
    ButtonState.DEFAULT,
    {},
    {},
    {},
    {},
    {},
    { _, _ -> },
    {},
    false,
    {},
    {},
    {},
    {}
)
