/*
 * Supplies a ready-made state whose four callbacks do nothing; the screen preview renders with it.
 */
@file:JvmName("BlockerUserScreenUiStateKt")

package com.valvonix.partners.blocked_user.presentation

val testBlockerUserScreenUiState = BlockerUserScreenUiState(
    {},
    {},
    {},
    {},
)
