/*
 * Closed set of border-colour states; only Custom carries data, a DocumentDetector.BorderCrossing.
 */
package com.sdk.obvizo.helpers

sealed interface BordersColorState {
    data object NoDocument : BordersColorState

    data object ToClose : BordersColorState

    data object ToFar : BordersColorState

    data class Custom(val borderCrossing: DocumentDetector.BorderCrossing) : BordersColorState
}
