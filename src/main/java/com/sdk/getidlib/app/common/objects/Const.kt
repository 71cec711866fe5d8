/*
 * Collects the shared string constants used across the SDK: HTTP header names and values that mark
 * the platform and schema version, step identifiers for liveness and digital signature, keys for
 * the document images and their previews, MIME types and related names, the BotLens header names,
 * and the liveness path.
 */
package com.sdk.getidlib.app.common.objects

object Const {
    const val ANDROID_PLATFORM = "android"

    /**
     * Header names are written in lowercase, except Authorization, which keeps its usual
     * capitalization; HTTP treats header names without regard to case.
     */
    const val SDK_PLATFORM_HEADER = "x-sdk-platform"
    const val SDK_VERSION_HEADER = "x-sdk-version"
    const val SCHEMA_VERSION_HEADER = "x-schema-version"
    const val AUTHORIZATION_HEADER = "Authorization"
    const val SCHEMA_VERSION = "2.0.0"

    const val LIVENESS = "liveness"
    const val LIVENESS_PASSIVE = "liveness-passive"
    const val LIVENESS_VIDEO = "liveness-video"
    const val LIVENESS_FULL_FACE = "liveness-full-face"
    const val DIGITAL_SIGNATURE = "digital-signature"

    //-------------------------------Scan-----------------------------------------
    const val SIGNATURE_IMAGE = "signature_image"
    const val DOCUMENT_IMAGE_FRONT = "document_image_front"
    const val DOCUMENT_IMAGE_FRONT_PREVIEW = "document_image_front_preview"
    const val DOCUMENT_IMAGE_BACK = "document_image_back"
    const val DOCUMENT_IMAGE_BACK_PREVIEW = "document_image_back_preview"

    /**
     * Standard MIME strings in type/subtype form.
     */
    const val IMAGE_JPEG = "image/jpeg"
    const val IMAGE_PNG = "image/png"
    const val FILE = "file"

    const val VIDEO_MP4 = "video/mp4"
    const val BLOB = "blob"
    const val FRAME = "frame"
    //-------------------------------BotLens-----------------------------------------

    const val BOTLENS_TOKEN_HEADER = "x-sdk-botlens-token"
    const val BOTLENS_ACTION_HEADER = "x-sdk-botlens-action"

    /**
     * The value starts and ends with a slash, so anything joined to it must not add its own
     * separator.
     */
    const val LIVENESS_URL = "/0.5/liveness/"
}
