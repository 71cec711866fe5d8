/*
 * Collects the string identifiers of screens that events can name: general flow screens, the
 * document image source choice, document actions, capture screens and guideline screens.
 */
package com.sdk.obvizo.model.app.event

internal object EventScreenType {
    const val THANK_YOU = "thank-you"

    const val CONSENT = "consent"
    const val WELCOME = "welcome"
    const val DOCUMENT_TYPE = "document-type"
    const val NFC = "nfc"
    const val FRONT = "front"
    const val LOADING = "loading"
    const val DATA_CHECK = "data-check"
    const val FORM = "form"

    /**
     * The constant's name differs from its value, which is document-source-choice.
     */
    const val PICK_DOCUMENT_IMAGE = "document-source-choice"
    const val DOCUMENT_FROM_GALLERY = "document-from-gallery"

    const val FRONT_DOCUMENT_ACTION = "front-document-action"
    const val BACK_DOCUMENT_ACTION = "back-document-action"

    const val BACK = "back"
    /**
     * FRONT_GUIDELINE adds -guide to this value, and BACK_GUIDELINE does the same to BACK.
     */
    const val SINGLE = "front-or-single"

    const val VIDEO_RECORDING = "video"
    const val VIDEO_PREVIEW = "video-preview"
    const val SELFIE = "selfie"
    const val SIGNATURE = "signature"
    const val LIVENESS = "liveness"

    const val FRONT_GUIDELINE = "front-or-single-guide"
    const val BACK_GUIDELINE = "back-guide"
    const val SINGLE_GUIDELINE = "single-guide"
    const val SELFIE_GUIDELINE = "selfie-guide"
}
