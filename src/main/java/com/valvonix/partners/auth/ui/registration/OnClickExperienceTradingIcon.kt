/*
 * No-argument callback that forwards each call to the view model's onClickExperienceTradingIcon.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickExperienceTradingIcon(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickExperienceTradingIcon()
    }
}
