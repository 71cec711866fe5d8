/*
 * Fetches data checks straight from the network component's app service and returns the Retrofit
 * response unchanged, leaving the caller to inspect the status and body.
 */
package com.sdk.getidlib.model.data.repository.data_check

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.DataCheckState
import com.sdk.getidlib.model.entity.data_checks.DataCheckResponse
import retrofit2.Response

internal class DataCheckRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val dataCheckState: DataCheckState,
) : DataCheckRepository {

    override suspend fun getDataChecks(): Response<DataCheckResponse> {
        return networkComponent.appService().getDataChecks()
    }

}
