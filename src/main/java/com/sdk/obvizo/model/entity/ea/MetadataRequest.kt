/*
 * Collects request metadata (client timestamp, schema version, locales, device and flow names, an
 * external id and free-form string labels) into one Gson-mapped object.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor Gson can use, and
 * Gson's default settings leave null properties out of the JSON it writes.
 */
data class MetadataRequest(
    @field:Expose @field:SerializedName(
        "clientTimestamp"
    ) var clientTimestamp: String? = null,
    @field:Expose @field:SerializedName(
        "livenessSchemaVersion"
    ) var livenessSchemaVersion: String? = null,
    @field:Expose @field:SerializedName(
        "locale"
    ) var locale: String? = null,
    @field:Expose @field:SerializedName(
        "selectedLocale"
    ) var selectedLocale: String? = null,
    @field:Expose @field:SerializedName(
        "deviceId"
    ) var deviceId: String? = null,
    @field:Expose @field:SerializedName(
        "flowName"
    ) var flowName: String? = null,
    @field:Expose @field:SerializedName(
        "externalId"
    ) var externalId: String? = null,
    @field:Expose @field:SerializedName(
        "labels"
    ) var labels: Map<String, String>? = null
)
