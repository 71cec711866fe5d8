/*
 * Declares a singleton DataLocalRepository typed directly to the network UserNameResponse;
 * behavior is inherited.
 */
package com.valvonix.partners.domain.user.repository

import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.services.network.response.UserNameResponse

object UserNameRepository : DataLocalRepository<UserNameResponse>()
