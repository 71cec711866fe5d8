/*
 * Draws the splash layout: a full-screen box filled with the dark palette's elevated background
 * colour, with the logo centred at 240 dp wide. Requesting SplashScreenVM through viewModel()
 * creates it on first composition, and its init block starts the update check.
 */
package com.valvonix.partners.splash.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.color.darkColorPalette

@Composable
internal fun SplashScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it and the init check runs once per owner.
    val vm = viewModel<SplashScreenVM>()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(darkColorPalette().backgroundPrimaryElevated),
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.Crop fills the bounds set by the fixed width and cuts off overflow rather
        // than letterboxing.
        Image(
            painter = painterResource(R.drawable.ic_splash_logo),
            contentDescription = "",
            modifier = Modifier.width(240.dp),
            contentScale = ContentScale.Crop
        )
    }
}
