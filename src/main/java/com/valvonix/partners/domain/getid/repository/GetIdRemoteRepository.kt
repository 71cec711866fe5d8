/*
 * Wraps a network API call: for a given verification type, it collects the API's response flow and
 * re-emits only each response's data field.
 */
package com.valvonix.partners.domain.getid.repository

import com.valvonix.partners.domain.getid.entity.GetIdData
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.GetIdApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetIdRemoteRepository : NetworkRepository<GetIdApi>(GetIdApi::class.java) {

    fun loadGetId(verificationType: String): Flow<GetIdData> = flow {
        api.getId(verificationType).collect {
            emit(it.data)
        }
    }
}
