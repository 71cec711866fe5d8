/*
 * Camera id and name pair, each defaulting to "Unknown" when not given.
 */
package com.sdk.obvizo.helpers

data class CameraInfo(
    val id: String = "Unknown",
    val name: String = "Unknown"
)
