package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * The names of the features the server allows; unknown names are dropped by the repository.
 */
data class AllowedFeaturesResponse(
    @SerializedName("data") val data: List<String>
)

val emptyAllowedFeaturesResponse = AllowedFeaturesResponse(emptyList())
