/*
 * Holds relative API paths, each built by prefixing a resource name with SDK_VERSION, so editing
 * that one constant moves every endpoint; for example TOKEN becomes "sdk/v2/token".
 */
package com.sdk.getidlib.model.data.network.common

internal object AppEndpoint {

    const val SDK_VERSION: String = "sdk/v2"
    const val TOKEN: String = "$SDK_VERSION/token"
    const val UPLOAD: String = "$SDK_VERSION/upload"
    const val CONFIGURATION: String = "$SDK_VERSION/configuration"
    const val SUPPORTED_DOCUMENTS: String = "$SDK_VERSION/supported-documents"
    const val DOCUMENT: String = "$SDK_VERSION/document"
    const val SELFIE: String = "$SDK_VERSION/selfie"
    /**
     * DATA_CHECK points at the application resource, not at a path named after data checks.
     */
    const val DATA_CHECK: String = "$SDK_VERSION/application"
    const val VERIFY_DATA: String = "$SDK_VERSION/verify"
    const val EVENT: String = "$SDK_VERSION/event"
    const val TRANSLATIONS: String = "$SDK_VERSION/translations"
    const val LOCALES: String = "$SDK_VERSION/locales"

}
