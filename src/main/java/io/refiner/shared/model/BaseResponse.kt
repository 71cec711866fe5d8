package io.refiner.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of every Refiner route. formUuid and formHtml are set when the server has a survey to
 * show (show-form, ping); pingAgainIn is in seconds.
 */
@Serializable
data class BaseResponse(
    val message: String? = null,
    val error: String? = null,
    @SerialName("form_view_uuid") val formViewUuid: String? = null,
    @SerialName("form_uuid") val formUuid: String? = null,
    @SerialName("form_html") val formHtml: String? = null,
    @SerialName("ping_again_in") val pingAgainIn: Int? = null,
)
