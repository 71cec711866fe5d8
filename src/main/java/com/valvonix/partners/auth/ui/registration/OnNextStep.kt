/*
 * No-argument callback that forwards each call to the view model's onNextStep.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnNextStep(private val vm: RegistrationPartnerScreenVM) : () -> Unit {
    override fun invoke() {
        vm.onNextStep()
    }
}
