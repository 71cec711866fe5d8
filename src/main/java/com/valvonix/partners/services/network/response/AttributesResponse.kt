/*
 * Holds the attributes block of a JSON response, with @SerializedName binding snake_case keys to
 * camelCase properties, while uid, email and name match their own keys.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "documents" fills documentIdentity, which is a list rather than a single object.
 */
data class AttributesResponse(
    val uid: String?,
    val email: String?,
    val name: String?,
    @SerializedName("email_order") val emailOrder: EmailOrder,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email_identity") val emailIdentity: EmailIdentity,
    @SerializedName("phone_order") val phoneOrder: PhoneOrder,
    @SerializedName("phone_identity") val phoneIdentity: PhoneIdentity,
    @SerializedName("documents") val documentIdentity: List<DocumentIdentity>,
    @SerializedName("customer_agreement_required") val customerAgreementRequired: Boolean = false
)
