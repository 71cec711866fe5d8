/*
 * Defines the body of a form action request as a serializable data class, mapping each Kotlin
 * property to a snake_case JSON key through SerialName.
 */
package io.refiner.shared.model.request

import io.refiner.shared.ext.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Five properties have no default, so callers must supply them and decoding fails when they are
 * absent; contactAttributes is encoded by AnySerializer, and whether default-valued fields are
 * written depends on the Json encodeDefaults setting.
 */
@Serializable
data class FormActionRequest(
    @SerialName("form_uuid") val formUuid: String,
    @SerialName("contact_remote_id") val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform") val platform: String,
    @SerialName("mobile_os_version") val osVersion: String,
    @SerialName("mobile_sdk_version") val sdkVersion: String,
    @SerialName("form_view_uuid") val formViewUuid: String? = null,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int,
    @SerialName("contact_attributes")
    @Serializable(with = AnySerializer::class)
    val contactAttributes: Any? = null,
    @SerialName("manual_form_view") val manualFormView: Boolean = false,
    @SerialName("force_form_view") val forceFormView: Boolean = false
)
