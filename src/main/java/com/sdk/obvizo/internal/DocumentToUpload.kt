/*
 * Upload variants with a front only or a front and back. Each side is raw bytes, except that
 * FrontBackId and FrontIdBack give one side as an id string.
 */
package com.sdk.obvizo.internal

internal sealed class DocumentToUpload {
    class Front(val front: ByteArray) : DocumentToUpload()
    class FrontBack(
        val front: ByteArray,
        val back: ByteArray,
    ) : DocumentToUpload()

    class FrontBackId(
        val front: ByteArray,
        val backId: String,
    ) : DocumentToUpload()

    class FrontIdBack(
        val frontId: String,
        val back: ByteArray,
    ) : DocumentToUpload()
}
