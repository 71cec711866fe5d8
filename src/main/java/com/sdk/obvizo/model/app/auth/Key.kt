/*
 * Implements AuthInterface with an sdkKey string and a nullable customerId that defaults to null.
 */
package com.sdk.obvizo.model.app.auth

import com.sdk.obvizo.helpers.empty

class Key(
    val sdkKey: String = String.empty,
    val customerId: String? = null
) : AuthInterface
