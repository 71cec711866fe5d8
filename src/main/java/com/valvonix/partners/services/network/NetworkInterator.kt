/*
 * Forwards an API map to NetworkRepository's shared companion storage.
 */
package com.valvonix.partners.services.network

class NetworkInterator() {


    fun setApis(mapsApi: Map<Class<*>, Any>?) {
        NetworkRepository.setApis(mapsApi)
    }
}
