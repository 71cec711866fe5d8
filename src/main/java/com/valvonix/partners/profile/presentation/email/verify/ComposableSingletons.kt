/*
 * Holds fixed composable lambdas that draw EmailVerifyScreen with the shared sample screen states,
 * either alone or wrapped in a Material3 Surface.
 */
package com.valvonix.partners.profile.presentation.email.verify

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletons {
    internal val lambdaIdentity: @Composable () -> Unit = {
        EmailVerifyScreen(testEmailVerifyScreenUiStateIdentity)
    }

    /**
     * Passes the identity lambda as the Surface content, so the same screen is drawn on a surface
     * background.
     */
    internal val lambdaSurfaceWithIdentity: @Composable () -> Unit = {
        Surface(content = lambdaIdentity)
    }

    internal val lambdaIdentityAndOrder: @Composable () -> Unit = {
        EmailVerifyScreen(testEmailVerifyScreenUiStateIdentityAndOrder)
    }

    internal val lambdaSurfaceWithIdentityAndOrder: @Composable () -> Unit = {
        Surface(content = lambdaIdentityAndOrder)
    }
}
