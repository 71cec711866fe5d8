/*
 * Exposes the view model's onChangeExperienceAffiliatePrograms as a (String) -> Unit, forwarding
 * text unchanged.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnChangeExperienceAffiliatePrograms(private val vm: RegistrationPartnerScreenVM) : (String) -> Unit {
    override fun invoke(text: String) {
        vm.onChangeExperienceAffiliatePrograms(text = text)
    }
}
