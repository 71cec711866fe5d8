/*
 * Builds Fragment property delegates that read a value by key from the fragment's arguments Bundle
 * on first access, falling back to a default when nothing is found.
 */
@file:JvmName("BundleExtractorDelegateKt")

package com.sdk.getidlib.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

inline fun <reified T> argument(
    key: String,
    defaultValue: T? = null,
): ReadWriteProperty<Fragment, T> = BundleExtractorDelegate { thisRef: Fragment ->
    extractFromBundle(thisRef.arguments, key, defaultValue)
}

inline fun <reified T> extractFromBundle(
    bundle: Bundle?,
    key: String,
    defaultValue: T? = null,
): T {
    // A null bundle, an absent key or a stored null all fall back to defaultValue before the cast
    // to T.
    val result = bundle?.get(key) ?: defaultValue
    return result as T
}
