package com.sdk.obvizo.helpers

/**
 * Both fields fall back to "Unknown" when not supplied.
 */
internal data class CameraInfo(
    val id: String = "Unknown",
    val name: String = "Unknown"
)
