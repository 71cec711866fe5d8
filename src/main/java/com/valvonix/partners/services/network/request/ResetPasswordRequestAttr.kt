/*
 * Carries a reset token and the new password twice; Gson sends newPassword as "password" and
 * confirmPassword as "password_confirmation".
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestAttr(
    @SerializedName("reset_password_token")
    val resetPasswordToken: String,
    @SerializedName("password")
    val newPassword: String,
    @SerializedName("password_confirmation")
    val confirmPassword: String
)
