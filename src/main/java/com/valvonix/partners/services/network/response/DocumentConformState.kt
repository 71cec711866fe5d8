/*
 * Lists document states as read by Gson from lowercase JSON strings.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

enum class DocumentConformState(val label: String) {
    @SerializedName("accepted")
    Accepted("accepted"),

    @SerializedName("review")
    Review("review"),

    @SerializedName("rejected")
    Rejected("rejected"),

    @SerializedName("revoked")
    Revoked("revoked"),

    @SerializedName("cancelled")
    Cancelled("cancelled")
}
