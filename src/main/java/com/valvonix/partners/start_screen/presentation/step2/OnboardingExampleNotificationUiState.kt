/*
 * Plain data for one example notification: title, body text, time string and an icon resource id.
 */
package com.valvonix.partners.start_screen.presentation.step2

data class OnboardingExampleNotificationUiState(
    val title: String,
    val text: String,
    val time: String,
    val iconId: Int
)
