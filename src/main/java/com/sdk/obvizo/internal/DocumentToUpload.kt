package com.sdk.obvizo.internal

/**
 * Each case holds image bytes for a side, or a string ID for a side that is referenced instead.
 */
internal sealed class DocumentToUpload {
    sealed class Front(val front: ByteArray) : DocumentToUpload()
    sealed class FrontBack(
        val front: ByteArray,
        val back: ByteArray,
    )

    sealed class FrontBackId(
        val front: ByteArray,
        val backId: String,
    )

    sealed class FrontIdBack(
        val frontId: String,
        val back: ByteArray,
    )
}
