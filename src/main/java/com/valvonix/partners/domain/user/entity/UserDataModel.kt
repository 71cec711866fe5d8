/*
 * One user record, made of its type and id, with attributes that may be absent.
 */
package com.valvonix.partners.domain.user.entity

data class UserDataModel(
    val type: String,
    val id: String,
    val attributes: AttributesModel?
)
