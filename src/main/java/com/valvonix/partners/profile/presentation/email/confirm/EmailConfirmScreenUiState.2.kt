package com.valvonix.partners.profile.presentation.email.confirm

import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Arguments are positional and must follow constructor order; map keys 1 to 6 are all empty.
 */
val testEmailConfirmScreenUiState = EmailConfirmScreenUiState(
    false,
    false,
    false,
    "test.user@mail.example",
    mapOf(1 to "", 2 to "", 3 to "", 4 to "", 5 to "", 6 to ""),
    true,
    true,
    "Error text",
    ButtonState.DEFAULT,
    {},
    {},
    {},
    {},
    {},
    {}
)
