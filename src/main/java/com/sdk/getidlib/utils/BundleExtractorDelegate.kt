/*
 * Computes a property's value from its owner on first read, caches it, and lets any later write
 * replace the cached value.
 */
package com.sdk.getidlib.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<in R, T>(
    private val initializer: (R) -> T,
) : ReadWriteProperty<R, T> {
    private var value: Any? = EMPTY

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // The EMPTY marker stands for "not computed yet", so a null result is also cached and not
        // recomputed.
        if (value == EMPTY) value = initializer.invoke(thisRef)
        return value as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: @UnsafeVariance T) {
        this.value = value
    }

    object EMPTY
}
