/*
 * Forwards user lookups to the ApiUser client exposed as api by NetworkRepository, which receives
 * ApiUser's class. Each method returns the client's Flow unchanged, so callers decide when to
 * collect it.
 */
package com.valvonix.partners.domain.user.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiUser
import com.valvonix.partners.services.network.response.IdentifyUserResponse
import com.valvonix.partners.services.network.response.UserNameResponse
import com.valvonix.partners.services.network.response.UserProfileResponse
import kotlinx.coroutines.flow.Flow

class UserRemoteRepository: NetworkRepository<ApiUser>(apiClass = ApiUser::class.java) {

    fun getIdentifyUser(userId: String): Flow<IdentifyUserResponse> {
        // The caller's userId is passed under the API's userUid parameter name.
        return api.getIdentifyUser(userUid = userId)
    }

    /**
     * No user is passed; the request carries no identifying argument here.
     */
    fun getUserName(): Flow<UserNameResponse> {
        return api.getUserName()
    }

    fun getUserProfile(): Flow<UserProfileResponse> {
        return api.getUserProfile()
    }

}
