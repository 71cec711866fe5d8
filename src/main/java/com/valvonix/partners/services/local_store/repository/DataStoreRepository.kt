/*
 * Wraps one Preferences DataStore, held in a companion field shared by every instance, behind
 * typed get and set calls keyed by plain string names. The Application constructor must run before
 * any read or write, or the lateinit field throws; instances built without arguments then reuse
 * that same store. Reads turn the store's data flow into a flow of one key's value, and writes
 * edit the store and then read the key back.
 */
package com.valvonix.partners.services.local_store.repository

import android.app.Application

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.preferencesDataStoreFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

open class DataStoreRepository {

    companion object {
        private lateinit var dataStore: DataStore<Preferences>
    }

    constructor()

    constructor(application: Application) : this() {
        // The store's file is created lazily through produceFile, on first access rather than
        // here.
        dataStore = PreferenceDataStoreFactory.create(
            produceFile = {
                val context = application.applicationContext
                context.preferencesDataStoreFile("dataStore")
            }
        )
    }

    /**
     * An absent key maps to null, and distinctUntilChanged stops edits to other keys from
     * re-emitting the same value.
     */
    private fun <T> get(key: Preferences.Key<T>): Flow<T?> = dataStore.data
        .map { it[key] }
        .distinctUntilChanged()

    fun getBoolean(name: String): Flow<Boolean?> = get(booleanKey(name))
    fun getInt(name: String): Flow<Int?> = get(intKey(name))
    fun getLong(name: String): Flow<Long?> = get(longKey(name))
    fun getString(name: String): Flow<String?> = get(stringKey(name))

    suspend fun set(name: String, value: Boolean): Boolean? = set(booleanKey(name), value)
    suspend fun set(name: String, value: Int): Int? = set(intKey(name), value)
    suspend fun set(name: String, value: Long): Long? = set(longKey(name), value)
    suspend fun set(name: String, value: String): String? = set(stringKey(name), value)

    // Returns the value stored under the key after the edit
    private suspend fun <T> set(key: Preferences.Key<T>, value: T): T? {
        // Edit suspends until the change is persisted and returns the resulting snapshot, so the
        // read returns the value just written.
        return dataStore.edit { preferences -> preferences[key] = value }[key]
    }
}
