/*
 * Exposes the view model's onChangeDataBase as a (Boolean) -> Unit callback, forwarding the flag
 * unchanged.
 */
package com.valvonix.partners.auth.ui.registration

internal class OnChangeDataBase(private val vm: RegistrationPartnerScreenVM) : (Boolean) -> Unit {
    override fun invoke(includeInDatabase: Boolean) {
        vm.onChangeDataBase(includeInDatabase = includeInDatabase)
    }
}
