/*
 * Declares calls to change a password, send reset instructions and reset a password. Each sends a
 * Request envelope as JSON:API and returns Flow of Unit, so callers only learn whether the call
 * succeeded or failed.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.ChangePasswordRequestAttr
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.ResetPasswordRequestAttr
import com.valvonix.partners.services.network.request.SendResetInstructionRequestAttr
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface ApiAuthPassword {

    @PUT("v2/auth/password")
    @Headers("api_url: api_auth_password", "Content-Type: application/vnd.api+json")
    fun changePassword(@Body data: Request<ChangePasswordRequestAttr>): Flow<Unit>

    @POST("v3/auth/password/send_reset_instructions")
    @Headers("api_url: api_auth_password", "Content-Type: application/vnd.api+json")
    fun sendResetInstructions(@Body request: Request<SendResetInstructionRequestAttr>): Flow<Unit>

    /**
     * The reset posts to v2, while the reset-instructions call above posts to v3, so the two steps
     * are versioned separately in their paths.
     */
    @POST("v2/auth/password/reset")
    @Headers("api_url: api_auth_password", "Content-Type: application/vnd.api+json")
    fun resetPassword(@Body data: Request<ResetPasswordRequestAttr>): Flow<Unit>
}
