/*
 * Holds a workflow id and an integer QR size, which Gson writes as workflow_id and qr_size.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class GenerateTotpSecretRequest (
    @SerializedName("workflow_id")
    val workFlowId: String,
    @SerializedName("qr_size")
    val qrSize: Int
)
