/*
 * Configures the shared document-action screen for the back side of an ID card. It supplies the
 * back-side illustration file, the back-side header text and a presenter taken from the SDK
 * container. Both button actions are delegated to that presenter.
 */
package com.sdk.getidlib.ui.features.document_action

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentDocumentActionBinding
import com.sdk.getidlib.presentation.features.document_action.DocumentActionContract

class BackDocumentActionFragment : DocumentActionFragment() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocumentActionBinding =
        FragmentDocumentActionBinding::inflate

    /**
     * Lazily resolved from the container; accessing it throws if GetIDSDK.di is null.
     */
    override val presenter: DocumentActionContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.backDocumentAction()
    }

    /**
     * Name of the SVG asset that the base class loads through BitmapUtil.loadSvg.
     */
    override val svg: String
        get() = "id-card-back-mobile.svg"

    /**
     * A getter, so the translation is looked up each time the base class reads the title.
     */
    override val title: String
        get() = Localization.translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)

    /**
     * Called by the base class's gallery button listener.
     */
    override fun uploadPhoto() {
        presenter.uploadPhoto()
    }

    /**
     * Called by the base class's camera button listener.
     */
    override fun takePicture() {
        presenter.takePicture()
    }

}
