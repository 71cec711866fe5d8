/*
 * Holds the four click callbacks the blocked-user screen invokes; it carries no display data.
 */
package com.valvonix.partners.blocked_user.presentation

data class BlockerUserScreenUiState(
    val onBack: () -> Unit,
    val onClose: () -> Unit,
    val onClickEmail: () -> Unit,
    val onClickLinkDocument : () -> Unit,
)
