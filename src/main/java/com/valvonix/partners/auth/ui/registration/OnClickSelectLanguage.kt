/*
 * No-argument callback that forwards each call to the view model's onClickSelectLanguage.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickSelectLanguage(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickSelectLanguage()
    }
}
