/*
 * Bundles what ActionButton needs to draw itself and react to a click; size and style default to
 * DEFAULT.
 */
package com.valvonix.uikit.design_system.view.action_button

import androidx.annotation.DrawableRes

data class ActionButtonStateUI(
    val actionButtonSize: ActionButtonSize = ActionButtonSize.DEFAULT,
    val actionButtonStyle: ActionButtonStyle = ActionButtonStyle.DEFAULT,
    val text: String,
    val onClick: () -> Unit,
    @DrawableRes val iconRes: Int?
)
