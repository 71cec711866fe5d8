/*
 * Reports whether a URL ends with '/'; empty input throws IllegalArgumentException.
 */
package com.sdk.getidlib.utils

fun containTrailingSlash(inputUrl: String): Boolean {
    require(inputUrl.isNotEmpty())

    return inputUrl.last() == '/'
}
