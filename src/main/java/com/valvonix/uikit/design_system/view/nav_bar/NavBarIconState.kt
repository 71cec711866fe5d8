/*
 * Describes what a nav bar icon slot can hold: a caller-supplied composable, an arrow or profile
 * with click handlers, or one of two payload-free states.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates

sealed class NavBarIconState(
    val func: (@Composable () -> Unit)? = null,
) {
    data class Custom(val _func: @Composable () -> Unit) : NavBarIconState(
        func = _func,
    )

    data class Arrow(val onClick: () -> Unit) : NavBarIconState()

    data class Profile(
        val isGold: Boolean = false,
        val onClick: () -> Unit,
        val onLayoutIconProfile: ((LayoutCoordinates) -> Unit)? = null
    ) : NavBarIconState()

    data object None : NavBarIconState()

    data object Invisible : NavBarIconState()
}
