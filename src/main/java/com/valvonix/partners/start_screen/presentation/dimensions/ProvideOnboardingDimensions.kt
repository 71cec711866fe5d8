/*
 * Picks an OnboardingDimensions variant from the height available to the onboarding content and
 * gives it to that content through a composition local.
 */
package com.valvonix.partners.start_screen.presentation.dimensions

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val LocalOnboardingDimensions: ProvidableCompositionLocal<OnboardingDimensions> =
    staticCompositionLocalOf {
        // Reading the local outside ProvideOnboardingDimensions throws, because there is no
        // default value.
        error("OnboardingStyles not provided")
    }

@Composable
fun ProvideOnboardingDimensions(
    content: @Composable () -> Unit,
) {
    // Because of fillMaxSize, maxHeight is the full height the parent allows, and that height
    // drives the choice below.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // Dimension set is picked by the available screen height
        CompositionLocalProvider(
            LocalOnboardingDimensions provides when {
                // The branches are checked from the top against bounds that keep rising. For
                // example, 650dp gets stylesMedium660, while exactly 780dp still gets
                // stylesTall780 because that last bound is inclusive.
                this.maxHeight < 600.dp -> stylesSmall
                this.maxHeight < 660.dp -> stylesMedium660
                this.maxHeight < 700.dp -> stylesMedium
                this.maxHeight < 740.dp -> stylesTall740
                this.maxHeight <= 780.dp -> stylesTall780
                else -> stylesTall
            }
        ) {
            content()
        }
    }
}
