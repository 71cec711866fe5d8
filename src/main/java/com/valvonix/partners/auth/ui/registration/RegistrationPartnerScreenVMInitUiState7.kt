/*
 * Wraps the view model's onChangeMessangerLogin as a one-argument function value, so each edit of
 * the login field reaches the view model.
 */
package com.valvonix.partners.auth.ui.registration

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class RegistrationPartnerScreenVMInitUiState7(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    /**
     * The new text is passed through unchanged, and the receiver must be a
     * RegistrationPartnerScreenVM or the cast throws.
     */
    override fun invoke(value: String) {
        (receiver as RegistrationPartnerScreenVM).onChangeMessangerLogin(value)
    }
}
