/*
 * Describes one share action button; unless it is given, its state is ButtonState.DEFAULT.
 */
package com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet

import com.valvonix.uikit.design_system.view.button.ButtonState

data class ShareItemActionUiState(
    val buttonText:String,
    val onAction:()->Unit,
    val iconResId:Int,
    val buttonState: ButtonState = ButtonState.DEFAULT,
)
