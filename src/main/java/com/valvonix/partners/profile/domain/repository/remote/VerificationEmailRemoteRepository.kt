/*
 * Wraps the email-verification API in flows. Each method builds a Request whose RequestData
 * carries a fixed type string and an attributes object, then calls api. Every response is mapped
 * to Unit, so callers learn only about completion or errors.
 */
package com.valvonix.partners.profile.domain.repository.remote

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiVerificationEmail
import com.valvonix.partners.services.network.request.EmailConfirmCodeRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.RequestData
import com.valvonix.partners.services.network.request.UpdateEmailOrderRequestAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VerificationEmailRemoteRepository() : NetworkRepository<ApiVerificationEmail>(ApiVerificationEmail::class.java) {

    /**
     * Sends only the code, under the type "email_orders", and discards the response body.
     */
    fun sendConfirmCode(code: String): Flow<Unit> = api.sendConfirmCode(
        Request(
            RequestData(
                type = "email_orders",
                attributes = EmailConfirmCodeRequestAttribute(code)
            )
        )
    ).map { }

    /**
     * Uses sendEmailConfirmation, not an update call, so the new address and user id go to the
     * confirmation endpoint.
     */
    fun updateEmail(userUid: String, email: String): Flow<Unit> = api.sendEmailConfirmation(
        Request(
            RequestData(
                type = "update_email_order",
                attributes = UpdateEmailOrderRequestAttribute(userUid, email)
            )
        )
    ).map { }
}
