/*
 * Immutable user record holding two non-null string identifiers, id and uuid.
 */
package com.valvonix.partners.auth.domain.entity

data class User(
    val id: String,
    val uuid: String,
)
