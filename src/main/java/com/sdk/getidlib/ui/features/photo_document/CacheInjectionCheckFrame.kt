/*
 * Adapts the presenter into a plain function that takes an InjectionFrame, so any caller expecting
 * a callback can pass each frame straight to the presenter's cache method.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.obvizo.presentation.features.photo_document.PhotoDocumentContract

internal class CacheInjectionCheckFrame(private val presenter: PhotoDocumentContract.Presenter) : (InjectionFrame) -> Unit {
    override fun invoke(frame: InjectionFrame) = presenter.cacheInjectionCheckFrame(frame)
}
