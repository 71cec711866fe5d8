/*
 * Parcelable wrapper for a nullable string-to-string metadata map, null by default.
 */
package com.sdk.obvizo.model.app.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Label(val metadata: Map<String, String>? = null) : Parcelable
