/*
 * Implements AuthInterface with a single jwt string, which defaults to String.empty.
 */
package com.sdk.obvizo.model.app.auth

import com.sdk.obvizo.helpers.empty

class Token(
    val jwt: String = String.empty
) : AuthInterface
