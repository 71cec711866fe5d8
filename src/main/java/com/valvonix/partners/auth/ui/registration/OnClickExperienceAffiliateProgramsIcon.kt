/*
 * No-argument callback that forwards each call to the view model's
 * onClickExperienceAffiliateProgramsIcon.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnClickExperienceAffiliateProgramsIcon(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onClickExperienceAffiliateProgramsIcon()
    }
}
