/*
 * Gson model of the configuration payload: a list of platforms, each with a name, feature options
 * and endpoint URLs including a websocket address.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("platforms")
    val platforms: List<Platform>
) {
    data class Platform(
        @SerializedName("name") val name: String,
        @SerializedName("options") val options: Option,
        @SerializedName("end_points") val endPoint: EndPoint,
    ) {
        /**
         * Maps the "2fa_enabled" flag and an optional minimum Android version, which stays null
         * when "android_useful_version" is absent.
         */
        data class Option
        constructor(
            @SerializedName("2fa_enabled")
            val twoFaEnabled: Boolean,
            @SerializedName("android_useful_version")
            val minimumUsefulVersion: Int? = null
        )

        data class EndPoint(
            @SerializedName("base_url")
            val baseUrl: String,
            @SerializedName("icon_url")
            val iconUrl: String,
            @SerializedName("web_view_url")
            val webViewUrl: String,
            @SerializedName("articles_partner_url")
            val partnersUrl: String,
            val websocket: Websocket,
            @SerializedName("get_id_url")
            val getIdUrl: String,
        ) {
            // Has no @SerializedName, so Gson matches the JSON keys "websocket" and "userdator" by
            // property name.
            data class Websocket(
                val userdator: String
            )
        }
    }
}
