/*
 * Sends password change, password reset and reset-instruction requests through the ApiAuthPassword
 * service supplied by NetworkRepository. Each method wraps its attributes as
 * Request(RequestData("password", attributes)) and returns a cold Flow.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiAuthPassword
import com.valvonix.partners.services.network.request.ChangePasswordRequestAttr
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.RequestData
import com.valvonix.partners.services.network.request.ResetPasswordRequestAttr
import com.valvonix.partners.services.network.request.SendResetInstructionRequestAttr
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class AuthPasswordRemoteRepository : NetworkRepository<ApiAuthPassword>(ApiAuthPassword::class.java) {
    /**
     * The empty map { } drops whatever the API emits, so callers only see completion or an error,
     * with one Unit per upstream emission.
     */
    fun changePasswordFlow(attributes: ChangePasswordRequestAttr): Flow<Unit> = api.changePassword(Request(RequestData("password", attributes))).map { }
    /**
     * Uses the same "password" wrapper as changePasswordFlow; only the endpoint and the attribute
     * type differ.
     */
    fun resetPasswordFlow(attributes: ResetPasswordRequestAttr): Flow<Unit> = api.resetPassword(Request(RequestData("password", attributes))).map { }
    /**
     * Built the same way as the other two methods, so the result again carries no response data.
     */
    fun sendResetInstructionsFlow(attributes: SendResetInstructionRequestAttr): Flow<Unit> = api.sendResetInstructions(Request(RequestData("password", attributes))).map { }
}
