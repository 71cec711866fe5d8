/*
 * Sealed set of agreement-risk verification failures, so when-expressions over it are exhaustive;
 * Unknown renders a null Throwable message as "null".
 */
package com.valvonix.partners.profile.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class VerifyAgreementRisksError(override val message: String): ErrorBase {
    class Other(message: String) : VerifyAgreementRisksError(message)
    class Unknown(val error: Throwable) : VerifyAgreementRisksError("Unknown error: ${error.message}")
}
