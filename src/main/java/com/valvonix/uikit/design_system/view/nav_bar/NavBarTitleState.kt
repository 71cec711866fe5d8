/*
 * Describes a nav bar title either as text settings for the bar to lay out or as a caller-supplied
 * composable.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

sealed class NavBarTitleState(
    val func: @Composable (() -> Unit)? = null,
) {
    data class Texts(
        val title: String = "",
        val isTitleTextBig: Boolean = false,
        val isShowGoldStateBadge: Boolean = false,
        val subTitleText: String = "",
        val titlesDirection: Boolean = true,
        val textAlign: TextAlign = TextAlign.Start,
        val opacitySubTitle: Float? = null,
    ) : NavBarTitleState()

    /**
     * Only this case passes its lambda to the base, so func is non-null here and null for every
     * Texts.
     */
    data class Custom(val _func: @Composable () -> Unit) : NavBarTitleState(_func)
}
