/*
 * Drives the back-side step of document capture. A photo from the camera or gallery is scaled and
 * stored through the shared repository, shown as a preview, and sent when "use photo" is pressed.
 * The response code picks the outcome: 200–299 goes to processConclusion, 400 clears the image and
 * asks for a retake, and anything else shows an error screen. isRequestInProgress is set before
 * the request and cleared in its success callback, and shouldNavigateBack reads it. backImageUri
 * and isPhotoFromGallery are set on each capture and read later when saving and sending.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

open class BackPhotoDocumentPresenterMain(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : BasePhotoDocumentPresenter(documentTypeRepository, formRepository, setupRepository) {
    /**
     * True from onUsePhotoClicked until its success callback finishes; while it is set,
     * shouldNavigateBack refuses to leave.
     */
    private var isRequestInProgress: Boolean = false

    override fun isRequestInProgress(): Boolean = isRequestInProgress
    override var flowScreen: String? = Screens.BackPhotoDocument.screenKey
    override var eventScreenName: String? = "back"

    /**
     * Both paths are read through on every access, so they reflect whatever the repository holds
     * after saveImage or clearImage.
     */
    private val backPath: String?
        get() = documentTypeRepository.backPath
    private val backPreviewPath: String?
        get() = documentTypeRepository.backPreviewPath
    /**
     * Null for camera shots; holds the gallery URI so saveImage can pass it to
     * extractImageMetadata.
     */
    private var backImageUri: Uri? = null
    private var isPhotoFromGallery = false

    private fun clearImage() {
        documentTypeRepository.clearBack()
    }

    /**
     * Maps the repository's composition to a header: SINGLE gets the single header, FRONT_BACK and
     * BOOKLET get the back header, and TOP_BOTTOM gets the top-page header.
     */
    private fun updateToolbarTitle(composition: DocumentState?) {
        val title: String = when (documentTypeRepository.composition) {
            DocumentState.SINGLE -> {
                Localization.translation(TranslationKey.DOCUMENT_SHARED_SINGLEHEADER_MOBILE)
            }

            DocumentState.FRONT_BACK,
            DocumentState.BOOKLET -> {
                Localization.translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)
            }

            DocumentState.TOP_BOTTOM -> {
                Localization.translation(TranslationKey.DOCUMENT_SHARED_TOPPAGEHEADER_MOBILE)
            }
        }

        view.changeToolbarTitle(title)
    }

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        documentTypeRepository.cacheBackInjectionCheckFrame(frame)
    }

    override fun isInjectionCheckEnabled(): Boolean =
        documentTypeRepository.isInjectionCheckEnabled

    /**
     * Tells the shared presenter logic that this screen handles the back side.
     */
    override fun isFrontSide(): Boolean = false

    override fun setupComposition() {
        // not needed
    }

    override fun onPictureFromCameraTaken(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context
    ) {
        // Resets gallery state from an earlier upload, so a camera shot is not flagged as a
        // gallery photo or saved with a stale URI.
        isPhotoFromGallery = false
        backImageUri = null
        onPictureTaken(image, previewImage, requireContext)
    }

    override fun onPictureFromGalleryUploaded(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context,
        uri: Uri
    ) {
        // Reports a separate gallery-upload event before the gallery state is recorded.
        eventsRepository.sendStatusOpenedScreen(
            "document-from-gallery",
            this::showDialogEaAlreadyExists
        )
        isPhotoFromGallery = true
        backImageUri = uri
        onPictureTaken(image, previewImage, requireContext)
    }

    override fun onRetakeClicked() {
        clearImage()

        view.changePreviewVisibility(false)
        setIsPreviewVisible(false)
    }

    /**
     * Clears the back image through onRetakeClicked, clears the front image as well, and then
     * calls onBackPressed.
     */
    override fun onRetakeFromErrorClicked() {
        onRetakeClicked()
        documentTypeRepository.clearFront()
        onBackPressed()
    }

    override fun onContinueClicked() {
        proceedWithNextStep(currentResponseData, true)
    }

    override fun onStart() {
        super.onStart()
        view.changeToolbarTitle(Localization.translation(TranslationKey.TOOLBAR_HEADER))
        view.changePageTitle(Localization.translation(TranslationKey.DOCUMENT_TAKEPHOTOBACKID))
        showPreview(backPreviewPath)
        setupComposition()
        view.showUploadPhotoButton(documentTypeRepository.allowDocumentPhotosFromGallery)
        eventsRepository.sendStatusOpenedScreen(eventScreenName!!, this::showDialogEaAlreadyExists)
    }

    override fun onUsePhotoClicked() {
        // Stores the gallery flag in the repository before sendDocument runs.
        documentTypeRepository.setIsBackPhotoFromGallery(isPhotoFromGallery)
        view.showLoading()
        isRequestInProgress = true
        view.changeToolbarContentColor(R.color.toolbarDarkTextColor)
        this.doRequest(
            true,
            request = {
                documentTypeRepository.sendDocument()
            },
            onSuccess = { documentData ->
                if (documentData?.responseCode in 200..299) {
                    // The !! holds here because a null documentData gives a null code, and the
                    // nullable range check returns false for null.
                    processConclusion(documentData!!, false)
                } else if (documentData?.responseCode == 400) {
                    // A 400 first hides the preview and clears the image, then shows the
                    // bad-request sheet asking for a retake.
                    onRetakeClicked()


                    view.showBottomSheetError(PhotoDocumentErrorUiModel.GeneralError(
                        Localization.translation(TranslationKey.ERRORS_SHARED_BADREQUEST),
                        Localization.translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE))
                    )

                } else {
                   // Any other code, including a null response, shows the error screen; its okay
                   // action runs onRetakeClicked while the preview is made visible again.
                   view.showErrorScreen(
                       title = Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                       description = Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                       mainAction = getStringRes(R.string.okay),
                       secondaryAction = Localization.translation(TranslationKey.POPUP__CLOSE),
                       okayAction = this::onRetakeClicked
                   )

                    view.changePreviewVisibility(true)
                }

                view.hideLoading()
                isRequestInProgress = false
            },
            onFailure = null
        )


    }

    /**
     * Copies the front and back file IDs from the response into the repository, each null when
     * fileIds is absent, then calls onClickAgree.
     */
    override fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean) {
        documentTypeRepository.frontId = responseData.fileIds?.front
        documentTypeRepository.backId = responseData.fileIds?.back
        onClickAgree(
            setupRepository
        )

    }

    /**
     * The resized bitmap goes to the back image path and the original to the preview path; both
     * results and the metadata from backImageUri (null for camera shots) go to the repository
     * together.
     */
    override fun saveImage(resized: Bitmap, original: Bitmap) {
        val backImage = scaleAndStoreImage(resized, backImagePath())
        val backPreviewImage = scaleAndStoreImage(original, backImagePreviewPath())
        documentTypeRepository.setBackImage(
            back = backImage,
            backPreview = backPreviewImage,
            imageMetaData = extractImageMetadata(backImageUri)
        )
    }

    /**
     * Both flags go unread, so this screen always shows the back image.
     */
    override fun updatePreviews(single: Boolean, backPhoto: Boolean) {
        view.showPreviewPicture(backPath)
    }

    /**
     * Checks in order: a request in flight blocks navigation; otherwise an open preview is
     * dismissed for a retake instead of leaving; only when neither applies does back navigation
     * proceed.
     */
    override fun shouldNavigateBack(): Boolean {
        if (isRequestInProgress) {
            return false
        }

        if (isPreviewShowed()) {
            onRetakeClicked()
            return false
        }

        return true
    }

    /**
     * Never raises a front-side error from this screen.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean = false

    /**
     * Counts the failed attempt in the repository, shows the missing-back-side error, and returns
     * true to report that the error was raised.
     */
    override fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean {
        documentTypeRepository.incrementTries()

        view.showDocumentError(
            PhotoDocumentErrorUiModel.BackOrFrontSideNotRecognisable(
                Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGBACKSIDE)
            )
        )

        return true
    }

    override fun docSidesConclusionOther() {
        // not needed
    }
}
