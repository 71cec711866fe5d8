/*
 * Server's list of sessions, each with an id and attributes marking whether it is current and
 * active.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class ActiveSessionResponse(
    val data: List<Data>
) {
    /**
     * Unannotated fields such as data, id and attributes map to JSON keys of the same name.
     */
    data class Data(
        val id: String,
        val attributes: Attributes
    ) {
        /**
         * Sign-in and activity times stay unparsed strings; device type, IP and user agent may be
         * null.
         */
        data class Attributes(
            @SerializedName("is_current_session")
            val isCurrentSession: Boolean,

            @SerializedName("device_type")
            val deviceType: String?,

            @SerializedName("is_active")
            val isActive: Boolean,

            @SerializedName("last_ip")
            val lastIp: String?,

            @SerializedName("user_agent")
            val userAgent: String?,

            @SerializedName("signed_in")
            val signedIn: String,

            @SerializedName("last_activity")
            val lastActivity: String,
        )
    }
}
