/*
 * Keeps a JWT string in a private SharedPreferences file, caching it in memory and writing each
 * change back asynchronously with apply.
 */
package com.sdk.getidlib.model.data.cache.local

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {
    companion object {
        private const val PREFERENCES_NAME = "preferences_name"
        private const val TOKEN_VALIDATION_TIME = "token_validation_time"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Read only once, at construction, so preferences must be declared above it; assigning null
     * removes the stored key.
     */
    var jwt: String? = preferences.getString("jwt", null)
        set(value) {
            field = value
            preferences.edit().putString("jwt", value).apply()
        }

    private var tokenDeadTime: Long = preferences.getLong(TOKEN_VALIDATION_TIME, -1)
        set(value) {
            field = value
            preferences.edit().putLong(TOKEN_VALIDATION_TIME, value).apply()
        }

    fun clear() {
        jwt = null
        tokenDeadTime = -1
    }
}
