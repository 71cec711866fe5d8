/*
 * Initializes a fresh ResourceRepository with the application when this service is constructed.
 */
package com.valvonix.partners.services

import android.app.Application
import com.valvonix.partners.domain.repository.ResourceRepository

class ResourceService(application: Application) {

    init {
        ResourceRepository().initialize(application)
    }
}
