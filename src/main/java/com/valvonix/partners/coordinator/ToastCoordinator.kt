/*
 * Turns a toast action into a custom toast on the main activity. The toast carries the action's
 * message and the round logo icon, and its height is 108 dp converted to pixels.
 */
package com.valvonix.partners.coordinator

import com.valvonix.partners.MainActivity
import com.valvonix.partners.R
import com.valvonix.partners.common.util.dpToPx
import com.valvonix.uikit.design_system.view.toast.ToastState
import com.valvonix.uikit.design_system.view.toast.showCustomToast

class ToastCoordinator(val mainActivity: MainActivity) {
    fun handle(toastAction: IAction.Toast) {
        showCustomToast(
            ToastState(
                context = mainActivity,
                text = toastAction.message,
                length = 0,
                height = 108.dpToPx(),
                icon = R.drawable.ic_logo_round
            )
        )
    }
}
