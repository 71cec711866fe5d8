/*
 * Declares the public device id key that DeviceDataStoreInteractor reads the stored id under.
 */
@file:JvmName("DeviceStoreInteractorKt")

package com.valvonix.partners.services.local_store.interactor

const val deviceId = "device_id"
