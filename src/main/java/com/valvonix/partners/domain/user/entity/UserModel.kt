/*
 * Wraps an optional user record, which the UserModelKt helpers read through.
 */
package com.valvonix.partners.domain.user.entity

data class UserModel(
    val data: UserDataModel?
)
