/*
 * Holds the two display strings for one last-registrations row.
 */
package com.valvonix.partners.home.presentation.view

data class LastRegistrationsUiState(
    val walletText: String,
    val dateText: String
)
