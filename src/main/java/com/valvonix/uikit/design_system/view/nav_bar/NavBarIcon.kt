/*
 * Draws the leading element of a navigation bar according to the NavBarIconState variant it
 * receives: a clickable back arrow, a clickable profile picture framed by spacers, a blank spacer
 * of fixed size, or content supplied by the caller. The isLoading flag disables clicks and is
 * passed to placeholder on the arrow and profile variants.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun NavBarIcon(navBarIconState: NavBarIconState, isLoading: Boolean) {
    when(val state = navBarIconState) {
        is NavBarIconState.Arrow -> {
            // Order matters here: the outer 4dp padding sits outside the circular clip and click
            // area, while the inner 12dp padding lies inside them, which enlarges the tappable
            // circle around the arrow image.
            var modifier = Modifier
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(50))
                .clickable(
                    enabled = !isLoading,
                    onClick = { state.onClick() }
                )
                .padding(12.dp)
                .testTagAndId("NavBar.Icon.Arrow")
                .placeholder(isLoading)

            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(id = R.drawable.ic_ds_arrow_big_left), contentDescription = "")
            }
        }
        is NavBarIconState.Profile -> {
            Spacer(modifier = Modifier.width(16.dp))

            val onLayoutIconProfile = state.onLayoutIconProfile

            // The gold flag only picks which drawable is shown; size, clipping and click handling
            // are the same for both.
            Image(
                painter = painterResource(id = if (state.isGold) R.drawable.ic_profile_test_gold else R.drawable.ic_profile_test),
                contentDescription = "",
                modifier = Modifier
                    .size(36.dp)
                    .then(
                        if (onLayoutIconProfile != null) {
                            // Reports the image's layout coordinates to the caller whenever its
                            // global position changes. When no callback is given, the empty
                            // Modifier leaves the chain unchanged.
                            Modifier.onGloballyPositioned { layoutCoordinates -> onLayoutIconProfile(layoutCoordinates) }
                        } else {
                            Modifier
                        }
                    )
                    .clip(RoundedCornerShape(50))
                    .clickable(
                        enabled = !isLoading,
                        onClick = { state.onClick() }
                    )
                    .testTagAndId("NavBar.Icon.Profile")
                    .placeholder(isLoading)
            )

            Spacer(modifier = Modifier.size(8.dp))
        }
        is NavBarIconState.Invisible -> {
            // Takes a 56dp square with no content and no click handling, which keeps space where
            // an icon would otherwise be.
            Spacer(modifier = Modifier
                .size(56.dp)
                .testTagAndId("NavBar.Icon.Invisible")
            )
        }
        is NavBarIconState.None -> {
            Spacer(modifier = Modifier
                .size(16.dp)
                .testTagAndId("NavBar.Icon.None")
            )
        }
        is NavBarIconState.Custom -> {
            // Renders whatever the caller's function emits; a null function renders nothing at
            // this spot.
            state.func?.invoke()
        }
    }
}
