package com.valvonix.partners.services.network

open class NetworkRepository<T : Any>(private val apiClass: Class<T>) {

    companion object {
        /**
         * Shared by all instances; set it before an instance first reads api, since api is cached
         * after that read.
         */
        private var _mapsApi: Map<Class<*>, Any>? = null
        fun setApis(mapsApi: Map<Class<*>, Any>?) {
            _mapsApi = mapsApi
        }
    }

    // Resolved once from the registered API map; null if no map or no entry for apiClass
    val api: T by lazy { _mapsApi?.get(apiClass) as T }
}
