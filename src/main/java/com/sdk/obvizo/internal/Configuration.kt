/*
 * Models a named flow as a list of items with settings and optional styles, plus nested types that
 * hold the options for each step.
 */
package com.sdk.obvizo.internal

internal data class Configuration(
    val name: String,
    val flow: List<FlowItem>,
    val settings: FlowSettings,
    val styles: FlowStyles?,
) {
    class Welcome

    data class Liveness(
        val servers: List<String>,
        val jwt : String,
    )

    data class Selfie(val showGuide: Boolean)

    /**
     * Country document types and frame shape default to null, so callers may leave them out.
     */
    data class Document(
        val showGuide: Boolean,
        val showDocumentChoice: Boolean,
        val allowFromGallery: Boolean,
        val countriesDocumentTypes: List<CountryDocumentTypes>? = null,
        val defaultFrameShape: String? = null,
    )

    class Signature

    data class Form(val fields: List<FieldToFill>)

    class Consent

    class DataCheck

    data class Video(val maxVideoDuration: Int, val phrases: List<String>)

    class Thanks
}
