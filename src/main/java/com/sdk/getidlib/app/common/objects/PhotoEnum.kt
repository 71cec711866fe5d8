/*
 * Lists the five capture kinds: document front, document back, selfie, NFC face and video.
 */
package com.sdk.getidlib.app.common.objects

enum class PhotoEnum {
    FRONT,
    BACK,
    SELFIE,
    NFC_FACE,
    VIDEO,
}
