/*
 * Middle layer, so the URL is read as response.data.attributes.mfaUrl.
 */
package com.valvonix.partners.services.network.response

data class PhoneVerificationBeginResponseData(
    val attributes: PhoneVerificationBeginResponseAttr
)
