/*
 * No-argument callback that forwards each call to the view model's onClickWebsiteIcon.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickWebsiteIcon(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickWebsiteIcon()
    }
}
