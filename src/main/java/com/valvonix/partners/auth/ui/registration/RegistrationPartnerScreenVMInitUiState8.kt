package com.valvonix.partners.auth.ui.registration

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class RegistrationPartnerScreenVMInitUiState8(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Calls onClickHearAboutValvonix on the receiver; the cast throws if it is not
     * RegistrationPartnerScreenVM.
     */
    override fun invoke() {
        (receiver as RegistrationPartnerScreenVM).onClickHearAboutValvonix()
    }
}
