/*
 * Keeps reusable composable lambdas that draw the login screen from the fixed sample
 * testLoginScreenUiState.
 */
package com.valvonix.partners.auth.ui.login

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Shared composable lambdas for the login screen.
object ComposableSingletonsLoginScreen {

    internal val loginScreen: @Composable () -> Unit = {
        LoginScreen(screenUiState = testLoginScreenUiState)
    }

    /**
     * Wraps loginScreen in a Surface, so both lambdas draw the same state.
     */
    internal val loginScreenInSurface: @Composable () -> Unit = {
        Surface(content = loginScreen)
    }
}
