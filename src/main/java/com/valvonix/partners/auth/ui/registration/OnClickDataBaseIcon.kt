/*
 * No-argument callback that forwards each call to the view model's onClickDataBaseIcon.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickDataBaseIcon(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickDataBaseIcon()
    }
}
