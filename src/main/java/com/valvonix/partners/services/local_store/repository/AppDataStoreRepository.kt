/*
 * Holds one Application shared by every instance, so instances built without arguments still reach
 * its context.
 */
package com.valvonix.partners.services.local_store.repository

import android.app.Application
import android.content.Context

class AppDataStoreRepository : DataStoreRepository {

    companion object {
        private lateinit var application: Application
    }

    /**
     * Throws if no instance was ever built with an Application.
     */
    val context: Context get() = application.applicationContext

    constructor()

    constructor(app: Application) : this() {
        application = app
    }
}
