/*
 * Declares Retrofit endpoints that list a user's sessions or close all but the current one; both
 * are keyed by user uid and yield ActiveSessionResponse.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.response.ActiveSessionResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ApiSession {

    /**
     * Retrofit rejects a null path value, so userUid must be non-null despite its type.
     */
    @Headers("api_url: api_sessions")
    @DELETE("v1/auth/users/{user_uid}/sessions/all_except_current")
    fun closeAllOtherSessions(
        @Path("user_uid") userUid: String?
    ): Flow<ActiveSessionResponse>

    @Headers("api_url: api_sessions")
    @GET("v1/auth/users/{user_uid}/sessions")
    fun getAllSessions(
        @Path("user_uid") userUid: String?
    ): Flow<ActiveSessionResponse>
}
