/*
 * Drives the gallery-upload screen for the back side of a document by overriding the callbacks
 * that BasePhotoDocumentPresenter declares. The constructor takes the document-type, form and
 * setup repositories and passes all three straight to the base class. It keeps none of them in
 * fields of its own, so any repository access goes through the base. The overridden members cover
 * capture and gallery input, preview refresh, missing-side errors, the retake, continue and
 * use-photo buttons, injection-check frames, saving and back navigation.
 */
package com.sdk.getidlib.presentation.features.gallery_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.photo_document.BasePhotoDocumentPresenter

/**
 * The three constructor parameters are plain parameters, not properties, so they exist here only
 * long enough to reach the base constructor.
 */
class BackGalleryDocumentPresenter(documentTypeRepository: DocumentTypeRepository,
                                   formRepository: FormRepository,
                                   setupRepository: SetupRepository
) : BasePhotoDocumentPresenter(documentTypeRepository, formRepository, setupRepository) {
    /**
     * The setter ignores the value it is given, so an assignment from the base class or a caller
     * never changes what the getter returns; flowScreen below behaves the same way.
     */
    override var eventScreenName: String?
        get() = TODO("Not yet implemented")
        set(value) {}
    override var flowScreen: String?
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun isFrontSide(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isRequestInProgress(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Both image arguments are nullable, so an override that uses them has to handle a missing
     * bitmap.
     */
    override fun onPictureFromCameraTaken(image: Bitmap?, previewImage: Bitmap?, requireContext: Context) {
        TODO("Not yet implemented")
    }

    /**
     * The gallery variant takes the picked file's Uri in addition to the two bitmaps the camera
     * variant receives.
     */
    override fun onPictureFromGalleryUploaded(image: Bitmap?, previewImage: Bitmap?, requireContext: Context, uri: Uri) {
        TODO("Not yet implemented")
    }

    override fun updatePreviews(single: Boolean, backPhoto: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Takes the side flag as an argument and answers with a Boolean, so the caller decides what to
     * do from the return value.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Receives the server's DocumentData together with a separate flag saying whether the flow may
     * advance.
     */
    override fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean) {
        TODO("Not yet implemented")
    }

    override fun docSidesConclusionOther() {
        TODO("Not yet implemented")
    }

    override fun onRetakeFromErrorClicked() {
        TODO("Not yet implemented")
    }

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        TODO("Not yet implemented")
    }

    override fun onContinueClicked() {
        TODO("Not yet implemented")
    }

    override fun onUsePhotoClicked() {
        TODO("Not yet implemented")
    }

    override fun onRetakeClicked() {
        TODO("Not yet implemented")
    }

    /**
     * Receives the resized bitmap and the original as separate non-null arguments.
     */
    override fun saveImage(resized: Bitmap, original: Bitmap) {
        TODO("Not yet implemented")
    }

    override fun isInjectionCheckEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun shouldNavigateBack(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setupComposition() {
        TODO("Not yet implemented")
    }
}
