package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.utils.signature.SignatureCriterion
import com.sdk.getidlib.model.entity.configuration.Fields

/**
 * Flow configuration object
 */
data class Flow(
    @SerializedName("component")
    val component: String,
    @SerializedName("fields")
    val fields: List<Fields>,
    @SerializedName("prefill")
    val prefill: Boolean = false,
    @SerializedName("showGuide")
    val showGuide: Boolean = true,
    @SerializedName("useAutoCapture")
    val useAutoCapture: Boolean = true,
    @SerializedName("showDocumentChoice")
    val showDocumentChoice: Boolean = true,
    @SerializedName("allowFromGallery")
    val allowFromGallery: Boolean = true,
    @SerializedName("allowSkippingValidation")
    val allowSkippingValidation: Int? = null,
    @SerializedName("requiredFields")
    val requiredFields: List<String>? = null,
    @SerializedName("countriesDocumentTypes")
    val countriesDocumentTypes: List<CountriesDocumentTypes>? = null,

    @SerializedName("defaultFrameShape")
    val defaultFrameShape: String? = null,

    @SerializedName("useNFC")
    val useNfc: Boolean = false,

    @SerializedName("framesCapturing")
    val framesCapturing: Boolean = false,

    //Video Signature
    @SerializedName("fallbackServers")
    var fallbackServers: List<String>? = null,

    @SerializedName("phrases")
    var phrases: List<String>? = null,

    @SerializedName("maxVideoDuration")
    var maxVideoDuration: Int? = null,

    @SerializedName("servers")
    var servers: List<String>? = null,

    @SerializedName("jwt")
    var jwt: String? = null,

    @SerializedName("criteria")
    var criteria: List<SignatureCriterion>? = arrayListOf(),

    @SerializedName("requiredMatches")
    var requiredMatches: Int? = 0,

    @SerializedName("threshold")
    var threshold: Double? = 0.0,

    @SerializedName("consentHint")
    val consentHint: Boolean = false

)
