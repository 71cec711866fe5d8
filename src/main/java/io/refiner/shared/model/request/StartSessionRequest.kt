/*
 * Describes the request body for starting a session, which kotlinx.serialization maps to
 * snake_case keys through SerialName.
 */
package io.refiner.shared.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must supply the platform, OS version, SDK version and status bar height, while the other
 * fields default to null, or to true for isMobileSdk; locale keeps its property name as its key.
 */
@Serializable
data class StartSessionRequest(
    @SerialName("screen_name") val screenName: String? = null,
    @SerialName("contact_remote_id") val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    val locale: String? = null,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform") val platform: String,
    @SerialName("mobile_os_version") val osVersion: String,
    @SerialName("mobile_sdk_version") val sdkVersion: String,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int,
)
