/*
 * Parcelable wrapper for a nullable string-to-string data map, null by default.
 */
package com.sdk.obvizo.model.app.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileData(
    val data: Map<String, String>? = null
) : Parcelable
