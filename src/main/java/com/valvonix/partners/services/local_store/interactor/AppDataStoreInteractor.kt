/*
 * Reads and writes app-level values such as the PIN code, languages, tokens and timestamps through
 * the app data store repository, each under a fixed string key. Setters suspend and return the
 * repository's result. Some getters return the repository's Flow unchanged. Others block the
 * calling thread with runBlocking until the flow's first value arrives, so they must not be called
 * on a thread that the repository needs in order to emit.
 */
package com.valvonix.partners.services.local_store.interactor

import com.valvonix.partners.services.local_store.repository.AppDataStoreRepository
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * These strings are the stored keys, so changing one makes values saved under the old key
 * unreachable.
 */
private const val pinCode = "pin_code"

private const val selectedLanguage = "selected_language"

private const val selectedBannerLanguage = "selected_banner_language"

private const val fcmToken = "fcm_token"

private const val touchIdEnabled = "touch_id_enabled"

private const val switchingAppToBackground = "switching_app_to_background"

private const val lastAppUpdate = "last_app_update"

private const val lastShowAppUpdateMs = "last_show_app_update_ms"

private const val downloadWorkerId = "download_worker_id"

class AppDataStoreInteractor {

    private val dataStore: AppDataStoreRepository = AppDataStoreRepository()

    /**
     * firstOrNull yields null if the flow completes without emitting, so callers get null both for
     * a missing value and for an empty flow.
     */
    fun getPinCode(): String? = runBlocking {
        dataStore.getString(pinCode).firstOrNull()
    }

    fun getPinCodeFlow(): Flow<String?> = dataStore.getString(pinCode)

    suspend fun setPinCode(value: String): String? {
        return dataStore.set(pinCode, value)
    }

    fun getLanguage(): String? = runBlocking {
        dataStore.getString(selectedLanguage).firstOrNull()
    }

    fun getLanguageFlow(): Flow<String?> = dataStore.getString(selectedLanguage)

    /**
     * Only null falls back to the locale, so a stored empty string is returned as "". With nothing
     * stored and an English device locale, the result is "en".
     */
    fun getLanguageOrDefault(): String {
        return getLanguage() ?: Locale.getDefault().language
    }

    suspend fun setLanguage(value: String): String? {
        return dataStore.set(selectedLanguage, value)
    }

    fun getBannerLanguage(): String? = runBlocking {
        dataStore.getString(selectedBannerLanguage).firstOrNull()
    }

    fun getBannerLanguageFlow(): Flow<String?> = runBlocking {
        dataStore.getString(selectedBannerLanguage)
    }

    suspend fun setBannerLanguage(value: String): String? {
        return dataStore.set(selectedBannerLanguage, value)
    }

    suspend fun setSwitchingAppToBackgroundDateInMs(value: Long): Long? {
        return dataStore.set(switchingAppToBackground, value)
    }

    fun getSwitchingAppToBackgroundDateInMs(): Flow<Long?> =
        dataStore.getLong(switchingAppToBackground)

    fun getFcmToken(): Flow<String?> = dataStore.getString(fcmToken)

    suspend fun setFcmToken(value: String): String? {
        return dataStore.set(fcmToken, value)
    }

    fun isTouchIdEnabled(): Flow<Boolean?> =
        dataStore.getBoolean(touchIdEnabled)

    suspend fun setTouchIdEnabled(value: Boolean): Boolean? {
        return dataStore.set(touchIdEnabled, value)
    }

    /**
     * Writes empty strings rather than removing the keys, so after clear() getPinCode returns ""
     * rather than null.
     */
    suspend fun clear() {
        dataStore.set(pinCode, "")
        dataStore.set(fcmToken, "")
    }

    fun getLastAppUpdate(): Flow<Long?> {
        return dataStore.getLong(lastAppUpdate)
    }

    suspend fun setLastAppUpdate(value: Long): Long? {
        return dataStore.set(lastAppUpdate, value)
    }

    fun getLastShowAppUpdateMs(): Flow<Long?> {
        return dataStore.getLong(lastShowAppUpdateMs)
    }

    suspend fun setLastShowAppUpdateMs(value: Long): Long? {
        return dataStore.set(lastShowAppUpdateMs, value)
    }

    fun getDownloadWorkerId(): Flow<Long?> {
        return dataStore.getLong(downloadWorkerId)
    }

    suspend fun setDownloadWorkerId(value: Long): Long? {
        return dataStore.set(downloadWorkerId, value)
    }
}
