/*
 * Keeps one top-level composable lambda that draws PointsStep2, so callers can reuse it instead of
 * creating new lambdas.
 */
package com.valvonix.partners.start_screen.presentation.step2

import androidx.compose.runtime.Composable

internal val pointsStep2Content: @Composable () -> Unit = {
    PointsStep2()
}
