/*
 * Provides the shared screen for one side of an identity document: an SVG illustration in a
 * WebView, a title and two buttons, one to pick a photo from the gallery and one to take a
 * picture. Subclasses supply svg, title, the presenter and the two button actions. setup fills the
 * views first and then attaches and starts the presenter.
 */
package com.sdk.getidlib.ui.features.document_action

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.databinding.FragmentDocumentActionBinding
import com.sdk.obvizo.helpers.BitmapUtil
import com.sdk.getidlib.presentation.features.document_action.DocumentActionContract
import com.sdk.getidlib.ui.global.BaseFragment

abstract class DocumentActionFragment :
    BaseFragment<FragmentDocumentActionBinding, DocumentActionContract.Presenter>(),
    DocumentActionContract.View {

    /**
     * Invoked by the camera button; subclasses route it to their presenter.
     */
    abstract fun takePicture()

    /**
     * Invoked by the gallery button; subclasses route it to their presenter.
     */
    abstract fun uploadPhoto()

    override fun setTranslation() {

    }

    private fun setViews() {
        binding.apply {

            val context = this.webView.context
            val svgData = BitmapUtil.loadSvg(svg, context)
            // If loading the SVG returns null, an empty string is loaded instead, leaving the
            // WebView blank rather than failing. The base URL is null, so the markup cannot
            // resolve relative references.
            webView.loadDataWithBaseURL(null, svgData ?: "", "image/svg+xml", "utf-8", null)

            // A transparent background lets the screen's own background show behind the
            // illustration.
            webView.setBackgroundColor(Color.TRANSPARENT)
            btnUploadPhoto.setOnClickListener {
                uploadPhoto()
            }

            btnUploadPhoto.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_GALLERYOPTION_MOBILE)

            btnTakePicture.setOnClickListener {
                takePicture()
            }
            btnTakePicture.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)
            tvTitle.text = title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * setViews reads the subclass's svg and title, so both must be valid by the time setup runs.
     */
    override fun setup() {
        setViews()
        presenter.apply {
            this.view = this@DocumentActionFragment
            onStart()
        }
    }

    /**
     * The asset name passed to BitmapUtil.loadSvg.
     */
    abstract val svg: String

    abstract val title: String
}
