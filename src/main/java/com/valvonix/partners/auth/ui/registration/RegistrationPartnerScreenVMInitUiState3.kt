/*
 * Wraps the view model's onClickSelectBirthday as a no-argument function value, so UI state can
 * hand it to the birthday selector.
 */
package com.valvonix.partners.auth.ui.registration

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class RegistrationPartnerScreenVMInitUiState3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The bound receiver must be a RegistrationPartnerScreenVM, otherwise the cast throws.
     */
    override fun invoke() {
        (receiver as RegistrationPartnerScreenVM).onClickSelectBirthday()
    }
}
