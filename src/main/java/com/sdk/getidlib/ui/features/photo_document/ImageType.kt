/*
 * Names which document side an image holds: front, back, or a single side.
 */
package com.sdk.getidlib.ui.features.photo_document

enum class ImageType {
    FRONT,
    BACK,
    SINGLE
}
