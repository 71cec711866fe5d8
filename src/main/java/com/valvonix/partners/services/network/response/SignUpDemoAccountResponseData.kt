/*
 * Middle layer that places the sign-up attributes beneath the reply's data key.
 */
package com.valvonix.partners.services.network.response

data class SignUpDemoAccountResponseData(
    val attributes: SignUpDemoAccountResponseAttributes
)
