/*
 * Pairs a required access and refresh token with optional isToken.
 */
package com.valvonix.partners.auth.domain.entity

data class Authorization(
    val accessToken: String,
    val refreshToken: String,
    val isToken: String?
)
