/*
 * Outermost layer of the begin reply, nesting data and then attributes around the URL.
 */
package com.valvonix.partners.mfa.domain.entity

data class PhoneVerificationBeginResponse(
    val data: PhoneVerificationBeginResponseData
)
