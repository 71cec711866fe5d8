/*
 * Wraps the view model's onChangeExperienceTrading as a one-argument function value, so each edit
 * of that text reaches the view model.
 */
package com.valvonix.partners.auth.ui.registration

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class RegistrationPartnerScreenVMInitUiState9(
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
        (receiver as RegistrationPartnerScreenVM).onChangeExperienceTrading(value)
    }
}
