/*
 * Request body with one boolean: whether the customer accepted the agreement.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class VerifyAgreementRisksRequest(
    @SerializedName("customer_agreement_accepted")
    val customerAgreementAccepted: Boolean
)
