/*
 * Phone creation failures: Other keeps a given message; Unknown wraps a Throwable, prefixing its
 * message.
 */
package com.valvonix.partners.profile.domain.entity

import com.valvonix.partners.domain.model.ErrorBase

sealed class PhoneCreateError(override val message: String): ErrorBase {
    class Other(message: String) : PhoneCreateError(message)
    class Unknown(val error: Throwable) : PhoneCreateError("Unknown error: ${error.message}")
}
