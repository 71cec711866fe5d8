/*
 * Runs the front-side document photo step. It accepts a camera or gallery image, writes the
 * resized and preview files through the document type repository, uploads the document and routes
 * by the response code. On start it edits the shared flow list: the back-photo screen is kept only
 * when the document is not single-sided, and the front-action screen is removed.
 * isRequestInProgress is set when the upload starts and cleared in its success callback, and it
 * blocks back navigation while set. The two picture callbacks set frontImageUri and
 * isPhotoFromGallery, which are read later when saving and when the user accepts the photo.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

import java.io.File

open class FrontPhotoDocumentPresenterMain(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : BasePhotoDocumentPresenter(documentTypeRepository, formRepository, setupRepository) {

    /**
     * Stays null until sendEventOpenedScreen assigns it. The non-null assertion there depends on
     * that assignment coming first.
     */
    override var eventScreenName: String? = null
    /**
     * Kept so that saveImage can extract metadata from the gallery source. A camera shot resets it
     * to null, so metadata extraction then receives null.
     */
    private var frontImageUri: Uri? = null
    private var isPhotoFromGallery = false
    /**
     * Set in onUsePhotoClicked and cleared only inside its onSuccess callback.
     */
    private var isRequestInProgress = false
    override var flowScreen: String? = Screens.FrontPhotoDocument.screenKey

    private fun getFrontPath(): String? {
        return documentTypeRepository.frontPath
    }

    private fun getFrontPreviewPath(): String? {
        return documentTypeRepository.frontPreviewPath
    }

    override fun isRequestInProgress(): Boolean {
        return isRequestInProgress
    }

    /**
     * sendEventOpenedScreen edits activeFlows before the filter below reads it. The front-action
     * removal therefore works on the list that already has the back-photo entry adjusted.
     */
    override fun onStart() {
        super.onStart()

        view.changeToolbarTitle(Localization.translation(TranslationKey.TOOLBAR_HEADER))
        view.changePageTitle(Localization.translation(TranslationKey.DOCUMENT_TAKEPHOTOID))
        showPreview(getFrontPreviewPath())

        setupComposition()
        view.showUploadPhotoButton(documentTypeRepository.allowDocumentPhotosFromGallery)

        sendEventOpenedScreen()

        // This strips the front-action screen from the active flows every time the screen starts;
        // sendEventOpenedScreen has already set the back-photo screen for the document's sides.
        val updateFlow = flowRepository.activeFlows
            .filter {
                it.name != Screens.FrontDocumentAction.screenKey
            }
        flowRepository.updateFlowsList(updateFlow)
    }

    /**
     * The resized bitmap becomes the upload image and the original becomes the preview. Both are
     * written to files before being passed to the repository together.
     */
    override fun saveImage(resized: Bitmap, original: Bitmap) {
        val frontImage: File = scaleAndStoreImage(resized, frontImagePath())
        val frontPreview: File =
            scaleAndStoreImage(original, frontImagePreviewPath())
        documentTypeRepository.setFrontImage(
            frontImage,
            frontPreview,
            extractImageMetadata(frontImageUri)
        )
    }

    override fun onPictureFromCameraTaken(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context
    ) {
        // Reset here so that a camera shot taken after a gallery pick is not flagged as a gallery
        // photo and carries no stale URI.
        isPhotoFromGallery = false
        frontImageUri = null
        onPictureTaken(image, previewImage, requireContext)
    }

    override fun onPictureFromGalleryUploaded(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context,
        uri: Uri
    ) {
        // Gallery use is reported as its own screen event before the image is processed.
        eventsRepository.sendStatusOpenedScreen("document-from-gallery") {
            showDialogEaAlreadyExists()
        }
        isPhotoFromGallery = true
        frontImageUri = uri
        onPictureTaken(image, previewImage, requireContext)
    }

    override fun onContinueClicked() {
        proceedWithNextStep(currentResponseData, true)
    }

    override fun updatePreviews(
        single: Boolean,
        backPhoto: Boolean
    ) {
        // empty on purpose
    }

    override fun onRetakeFromErrorClicked() {
        onRetakeClicked()
    }

    /**
     * Clears the stored front files in the repository and hides the preview in both the view and
     * the presenter state.
     */
    override fun onRetakeClicked() {
        clearImage()
        view.changePreviewVisibility(false)
        setIsPreviewVisible(false)
    }

    override fun onUsePhotoClicked() {
        // The source flag is stored before the upload so the repository has it when sendDocument
        // runs.
        documentTypeRepository.setIsFrontPhotoFromGallery(isPhotoFromGallery)
        view.showLoading()
        isRequestInProgress = true

        view.changeToolbarContentColor(R.color.toolbarDarkTextColor)

        // The success callback routes by response code. For example, 201 falls in 200..299 and
        // goes to processConclusion, where data!! holds because a matched code implies non-null
        // data. A 400 triggers a retake plus a bottom-sheet error. A null responseCode, or a code
        // such as 500, reaches the else branch and shows the error screen.
        doRequest(
            showProgress = true,
            request = { documentTypeRepository.sendDocument() },
            onSuccess = { data ->
                when (data?.responseCode) {
                    in 200..299 -> processConclusion(data!!, true)
                    400 -> {
                        onRetakeClicked()
                        view.showBottomSheetError(
                            PhotoDocumentErrorUiModel.GeneralError(
                                title = Localization.translation(TranslationKey.ERRORS_SHARED_BADREQUEST),
                                description = Localization
                                    .translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE)
                            )
                        )
                    }
                    else -> view.showErrorScreen(
                        Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                        Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                        getStringRes(R.string.okay),
                        Localization.translation(TranslationKey.POPUP__CLOSE)
                    )
                }
                view.hideLoading()
                isRequestInProgress = false
            },
            onFailure = null
        )
    }

    /**
     * Stores the front file id from the response, which is null when fileIds is absent. true leads
     * to onClickAgree and false to the back photo; onContinueClicked always passes true.
     */
    override fun proceedWithNextStep(
        responseData: DocumentData,
        bCanProceed: Boolean
    ) {
        documentTypeRepository.frontId = responseData.fileIds?.front

        if (bCanProceed) {
            onClickAgree(setupRepository)
        } else {
            goToBackDocumentPhoto()
        }
    }

    override fun isFrontSide(): Boolean {
        return true
    }

    /**
     * While an upload runs, back is refused. When a preview is shown, back acts as a retake and
     * stays on the screen. Only otherwise is navigation allowed.
     */
    override fun shouldNavigateBack(): Boolean {
        if (isRequestInProgress) return false

        if (isPreviewShowed()) {
            onRetakeClicked()
            return false
        }

        return true
    }

    /**
     * The front screen never raises a back-side error.
     */
    override fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean {
        return false
    }

    /**
     * Counts the attempt in the repository before showing the missing-front error, and reports the
     * error as handled by returning true.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean {
        documentTypeRepository.incrementTries()
        view.showDocumentError(
            PhotoDocumentErrorUiModel.BackOrFrontSideNotRecognisable(
                Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGFRONTSIDE)
            )
        )
        return true
    }

    private fun sendEventOpenedScreen() {
        // Single-sided documents are reported as "front-or-single", all others as "front".
        eventScreenName = if (docTypeSingle) { "front-or-single" } else { "front" }

        val backScreenFlow = ScreenFlowItem(
            name = Screens.BackPhotoDocument.screenKey,
            isStandardFlow = true
        )
        // Any existing back-photo entry is removed before the conditional re-insert at
        // nextScreenIndex. Repeated onStart calls therefore add at most one entry, and a
        // single-sided document ends up with none.
        val updateFlow = flowRepository.activeFlows.filter { it.name != Screens.BackPhotoDocument.screenKey }.toMutableList()
        if (!docTypeSingle && !updateFlow.contains(backScreenFlow)) {
            updateFlow.add(
                index = flowRepository.nextScreenIndex,
                element = backScreenFlow
            )
        }
        flowRepository.updateFlowsList(updateFlow)

        eventsRepository.sendStatusOpenedScreen(eventScreenName!!) {
            showDialogEaAlreadyExists()
        }
    }

    private fun clearImage() {
        documentTypeRepository.clearFront()
    }

    override fun setupComposition() {
        // this screen doesn't need to setup anything
    }

    override fun docSidesConclusionOther() {
        // empty on purpose
    }

    /**
     * The flag is read from the repository on each call, not cached in the presenter.
     */
    override fun isInjectionCheckEnabled(): Boolean {
        return documentTypeRepository.isInjectionCheckEnabled
    }

    /**
     * Frames are cached under the front side in the repository.
     */
    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        documentTypeRepository.cacheFrontInjectionCheckFrame(frame)
    }

    private fun updateToolbarTitle(state: DocumentState) {
        val title = when (state) {
            DocumentState.SINGLE -> {
                Localization.translation(TranslationKey.DOCUMENT_SHARED_SINGLEHEADER_MOBILE)
            }

            DocumentState.FRONT_BACK, DocumentState.BOOKLET -> {
                Localization.translation(TranslationKey.DOCUMENT_SHARED_FRONTHEADER_MOBILE)
            }

            DocumentState.TOP_BOTTOM -> {
                Localization.translation(TranslationKey.DOCUMENT_SHARED_BOTTOMPAGEHEADER_MOBILE)
            }
        }
        view.changeToolbarTitle(title)
    }
}
