/*
 * Declares a single shared object that reuses DataLocalRepository typed to UserIpAddress, the type
 * ClientIpRepository fetches.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.services.network.response.UserIpAddress

@StabilityInferred(parameters = 0)
object ClientIpLocalRepository : DataLocalRepository<UserIpAddress>() {

}
