/*
 * Bundles two caller-supplied callbacks, one for going back and one for opening chat.
 */
package com.valvonix.partners.partnership.presentation.screen.fail_cancel_code

data class UiState(
    val onBack: () -> Unit,
    val onChat: () -> Unit,
)
