/*
 * Gson maps male or female JSON strings here; isMale is true only for MALE.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

enum class Gender(val isMale: Boolean, val value: String) {
    @SerializedName("male")
    MALE(true, "male"),

    @SerializedName("female")
    FEMALE(false, "female"),
}
