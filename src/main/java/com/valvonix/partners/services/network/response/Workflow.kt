/*
 * Gson response model; the snake_case JSON keys send_url and verify_url fill the camelCase sendUrl
 * and verifyUrl.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class Workflow(
    val status: String,
    val name: String,
    val form: String,
    val options: Options,
    val url: String,
    @SerializedName("send_url")
    val sendUrl: String,
    @SerializedName("verify_url")
    val verifyUrl: String
)
