/*
 * Keeps reusable composable lambdas that draw the registration screen from the fixed sample
 * testRegistrationScreenUiState.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Shared composable lambdas for the registration screen.
object ComposableSingletonsRegistrationScreen {

    internal val registrationScreen: @Composable () -> Unit = {
        RegistrationScreen(uiState = testRegistrationScreenUiState)
    }

    /**
     * Wraps registrationScreen in a Surface, so both lambdas draw the same state.
     */
    internal val registrationScreenInSurface: @Composable () -> Unit = {
        Surface(content = registrationScreen)
    }
}
