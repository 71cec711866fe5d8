/*
 * Pairs the guideline presenter, which exposes the document composition, its default and text
 * direction plus the agree action, with a bare base view.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BaseContract

interface BaseGuidelineContract {
    interface Presenter : BaseContract.Presenter<View> {
        val composition: DocumentState
        val defaultComposition: DocumentState
        val isRTL: Boolean
        fun clickAgree()
    }

    interface View : BaseContract.View {
    }
}
