/*
 * Wraps one Step value. The steps cover consent, form, document type, source and capture with
 * guides, liveness, selfie, NFC, video, loading and thanks.
 */
package com.sdk.obvizo.internal

public data class Event(val step: Step) {
    public enum class Step {
        CONSENT,
        FORM,
        DOCUMENT_TYPE,
        DOCUMENT_SOURCE_CHOICE,
        DOCUMENT_FROM_GALLERY,
        FRONT,
        BACK,
        SINGLE,
        FRONT_OR_SINGLE,
        LIVENESS,
        SELFIE,
        LOADING,
        NFC,
        VIDEO,
        VIDEO_PREVIEW,
        VIDEO_THANKS,
        THANKS,
        FRONT_GUIDE,
        BACK_GUIDE,
        FRONT_OR_SINGLE_GUIDE,
        SINGLE_GUIDE,
        SELFIE_GUIDE
    }
}
