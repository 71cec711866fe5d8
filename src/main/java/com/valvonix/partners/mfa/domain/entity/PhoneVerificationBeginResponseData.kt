/*
 * Middle layer of the begin reply, holding only the attributes object.
 */
package com.valvonix.partners.mfa.domain.entity

data class PhoneVerificationBeginResponseData(
    val attributes: PhoneVerificationBeginResponseAttr
)
