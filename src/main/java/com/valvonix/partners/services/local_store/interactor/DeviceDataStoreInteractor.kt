/*
 * Reads device values from the device store repository. The device id blocks the caller through
 * runBlocking until the first value under the shared deviceId key arrives, while the network
 * country ISO is passed straight through.
 */
package com.valvonix.partners.services.local_store.interactor

import com.valvonix.partners.services.local_store.repository.DeviceStoreRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class DeviceDataStoreInteractor {

    private val dataStore: DeviceStoreRepository = DeviceStoreRepository()

    fun getDeviceId(): String? = runBlocking {
        dataStore.getString(deviceId).firstOrNull()
    }

    fun getNetworkCountryIso(): String? {
        return dataStore.getNetworkCountryIso()
    }
}
