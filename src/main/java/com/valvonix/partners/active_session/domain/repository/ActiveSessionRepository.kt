/*
 * Fetches the user's session list and closes all other sessions through the ApiSession api. Each
 * call passes the possibly null uid straight through and returns the api's Flow of
 * ActiveSessionResponse unchanged.
 */
package com.valvonix.partners.active_session.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiSession
import com.valvonix.partners.services.network.response.ActiveSessionResponse
import kotlinx.coroutines.flow.Flow

class ActiveSessionRepository : NetworkRepository<ApiSession>(ApiSession::class.java) {

    fun closeAllOtherSessions(userUid: String?): Flow<ActiveSessionResponse> = api.closeAllOtherSessions(userUid)

    fun getAllSessions(userUid: String?): Flow<ActiveSessionResponse> = api.getAllSessions(userUid)
}
