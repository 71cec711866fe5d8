/*
 * Throwable subclass carrying only a message, extending Throwable directly, not Exception.
 */
package com.valvonix.partners.common.exception

class BadRefreshTokenException(message: String) : Throwable(message)
