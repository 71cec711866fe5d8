/*
 * Gson body for a password change; the new password is sent under the JSON key password.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestAttr(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("password")
    val newPassword: String,
    @SerializedName("password_confirmation")
    val confirmPassword: String
)
