package io.refiner.shared.model.request

import io.refiner.shared.ext.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Form submission body, with snake_case keys set by SerialName. The attribute fields are untyped,
 * so AnySerializer encodes them. preview, formUuid, the three mobile fields and
 * statusBarHeight have no default and must always be given.
 */
@Serializable
data class SubmitFormRequest(
    @SerialName("contact_attributes")
    @Serializable(AnySerializer::class)
    val contactAttributes: Any? = null,
    @SerialName("account_attributes")
    @Serializable(AnySerializer::class)
    val accountAttributes: Any? = null,
    @SerialName("is_partial_submit")
    val preview: Boolean,
    @SerialName("form_uuid")
    val formUuid: String,
    @SerialName("contact_remote_id")
    val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk")
    val isMobileSdk: Boolean = true,
    @SerialName("contact_remote_id_signature")
    val contactRemoteIdSignature: String? = null,
    @SerialName("screen_name")
    val screenName: String? = null,
    @SerialName("mobile_platform") val platform: String,
    @SerialName("mobile_os_version") val osVersion: String,
    @SerialName("mobile_sdk_version") val sdkVersion: String,
    @SerialName("form_view_uuid") val formViewUuid: String? = null,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int
)
