/*
 * Loads a string resource through a context built from a copy of the current configuration, and
 * converts text to camel case.
 */
package com.sdk.getidlib.utils

import android.content.Context
import android.content.res.Configuration

@JvmName("getLocaleStringResource1")
fun getLocaleStringResource(
    context: Context,
    resourceId: Int
): String {
    val result: String
    val configuration = Configuration(context.resources.configuration)
    result = context.createConfigurationContext(configuration).getText(resourceId).toString()
    return result
}

fun String.toCamelCase(): String {
    val result = StringBuilder()
    var nextCapital = false

    for (i in this.indices) {
        if (this[i].isLetter()) {
            val char = if (nextCapital) this[i].uppercaseChar() else this[i]
            result.append(char)
            nextCapital = false
        } else {
            // Non-letters, digits included, are dropped and capitalize the next letter, so
            // "first_name 2x" gives "firstNameX" while the first letter keeps its case.
            nextCapital = true
        }
    }

    return result.toString()
}
