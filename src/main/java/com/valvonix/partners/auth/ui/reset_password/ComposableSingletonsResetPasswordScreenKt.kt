/*
 * Holds two shared composable lambdas that chain together: the second draws a Surface whose
 * content is the first, which shows ResetPasswordScreen with testResetPasswordScreenUiState.
 */
package com.valvonix.partners.auth.ui.reset_password

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsResetPasswordScreenKt {
    internal val lambda2016297635: @Composable () -> Unit = composableLambdaInstance(
        -2016297635, false,
        @Composable {
            resetPasswordScreenPreview()
        }
    ) as @Composable () -> Unit
    /**
     * Calling this shows the screen preview inside a Surface by way of surfacePreview.
     */
    internal val lambda914145832: @Composable () -> Unit = composableLambdaInstance(
        -914145832, false,
        @Composable {
            surfacePreview()
        }
    ) as @Composable () -> Unit

    @Composable
    private fun surfacePreview() {
        // Passes the stored lambda instead of a new one, so every call reuses the same instance.
        Surface(content = lambda2016297635)
    }

    @Composable
    private fun resetPasswordScreenPreview() {
        ResetPasswordScreen(
            testResetPasswordScreenUiState
        )
    }
}
