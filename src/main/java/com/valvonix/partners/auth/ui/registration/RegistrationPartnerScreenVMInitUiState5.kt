/*
 * Wraps the view model's onClickMessanger as a no-argument function value that the messenger
 * selector calls when tapped.
 */
package com.valvonix.partners.auth.ui.registration

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class RegistrationPartnerScreenVMInitUiState5(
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
        (receiver as RegistrationPartnerScreenVM).onClickMessanger()
    }
}
