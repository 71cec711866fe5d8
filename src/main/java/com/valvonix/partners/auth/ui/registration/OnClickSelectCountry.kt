/*
 * No-argument callback that forwards each call to the view model's onClickSelectCountry.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickSelectCountry(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickSelectCountry()
    }
}
