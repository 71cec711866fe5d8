/*
 * Three singleton selfie error states; being sealed, a when over them can cover every case.
 */
package com.sdk.getidlib.ui.features.selfie

import com.sdk.getidlib.ui.features.ErrorUiModel

internal sealed class SelfieErrorUiModel : ErrorUiModel {
    data object SelfieStartingInfo : SelfieErrorUiModel()

    data object NoFaceDetected : SelfieErrorUiModel()

    data object SelfieRetry : SelfieErrorUiModel()
}
