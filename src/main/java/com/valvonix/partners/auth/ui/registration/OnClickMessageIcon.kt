/*
 * No-argument callback that forwards each call to the view model's onClickMessageIcon.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickMessageIcon(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickMessageIcon()
    }
}
