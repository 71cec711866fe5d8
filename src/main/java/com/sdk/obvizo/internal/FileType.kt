/*
 * Lists the kinds of file content an upload can carry, namely JPEG, MP4 or PDF.
 */
package com.sdk.obvizo.internal

internal enum class FileType {
    JPEG_IMAGE,
    MP4_VIDEO,
    PDF,
}
