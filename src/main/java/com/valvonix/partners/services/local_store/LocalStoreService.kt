/*
 * Creates the three local store repositories from the Application when the service is constructed;
 * the instances are not kept, so only their constructors' effects remain.
 */
package com.valvonix.partners.services.local_store

import android.app.Application
import com.valvonix.partners.services.local_store.repository.AppDataStoreRepository
import com.valvonix.partners.services.local_store.repository.DataStoreRepository
import com.valvonix.partners.services.local_store.repository.DeviceStoreRepository

class LocalStoreService(application: Application) {

    init {
        DataStoreRepository(application)
        DeviceStoreRepository(application)
        AppDataStoreRepository(application)
    }

}
