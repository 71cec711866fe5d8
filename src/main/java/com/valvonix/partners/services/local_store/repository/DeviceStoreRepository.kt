/*
 * On construction with an Application, records the network country code in a shared field and
 * ensures that a device id is stored. It blocks the calling thread until that check and any write
 * finish. A stored non-blank id is kept as it is; otherwise the advertising id is stored, or a
 * random UUID when that is unavailable or all zeros.
 */
package com.valvonix.partners.services.local_store.repository

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.UUID

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class DeviceStoreRepository : DataStoreRepository {

    companion object {
        private var networkCountryIso: String? = null
    }

    fun getNetworkCountryIso(): String? = networkCountryIso

    constructor()

    constructor(application: Application) : this() {
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        networkCountryIso = telephonyManager?.networkCountryIso

        // The device id goes through the shared store, so DataStoreRepository(application) must
        // already have run.
        runBlocking {
            val savedDeviceId = getString("device_id").firstOrNull()
            if (savedDeviceId.isNullOrBlank()) {
                // An all-zero advertising id is not usable, fall back to a random id
                val googleAdId = try {
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(application).id
                    if (id == "00000000-0000-0000-0000-000000000000") null else id
                }
                catch (e: Exception) {
                    // Any failure, such as missing Play services or a call on the main thread,
                    // leads to the random UUID fallback.
                    null
                }
                set("device_id", googleAdId ?: UUID.randomUUID().toString())
            }
        }
    }
}
