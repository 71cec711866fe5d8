/*
 * Wraps the data object of the reply that starts phone verification.
 */
package com.valvonix.partners.services.network.response

data class PhoneVerificationBeginResponse(val data: PhoneVerificationBeginResponseData)
