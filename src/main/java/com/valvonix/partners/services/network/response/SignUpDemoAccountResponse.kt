/*
 * Top-level demo sign-up reply whose only field is the data wrapper.
 */
package com.valvonix.partners.services.network.response

data class SignUpDemoAccountResponse(
    val data: SignUpDemoAccountResponseData
)
