/*
 * Handles document images picked from the gallery. saveImage writes a scaled copy of the bitmap
 * into the front or back slot of documentTypeRepository, with EXIF metadata read from the source
 * Uri, then uploads the document and passes a 2xx response to processConclusion. The missing-side
 * callbacks either move an image into the empty opposite slot, or count a try and show an error,
 * and then clear the slot unless skipping is allowed. The requestSend flag blocks a second upload
 * while one is pending. Because extractImageMetadata reads through context, saveImage must run
 * before any slot swap.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.obvizo.helpers.BitmapUtil
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.documents.MataDataValue
import com.sdk.obvizo.model.entity.documents.MetaData
import com.sdk.obvizo.model.entity.documents.PhotoIssues
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.features.photo_document.ImageType
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

internal class LibraryDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : PhotoDocumentAnalyzerPresenter<LibraryPhotoDocumentContract.View>(
    documentTypeRepository,
    formRepository,
    setupRepository
), LibraryPhotoDocumentContract.Presenter {
    override lateinit var view: LibraryPhotoDocumentContract.View
    /**
     * Screen key reported by updateCurrentFlowScreen in onStart; the initial eventScreenName below
     * is replaced by sendEventOpenedScreen.
     */
    override var flowScreen: String? = Screens.LibraryPhotoDocument.getScreenKey()
    override var eventScreenName: String? = "document-from-gallery"
    override var formTitleScreen: String? = null

    /**
     * True from the start of an upload until its callback runs; while set, saveImage stores the
     * image but starts no new request.
     */
    private var requestSend = false
    /**
     * The Uris of the last picked front and back images are kept so storeFrontAsBack and
     * storeBackAsFront can read EXIF data again when an image changes slots.
     */
    private var frontImageUri: Uri? = null
    private var backImageUri: Uri? = null


    /**
     * Returns null when uri is null or the resolver opens no stream. The stream is closed by use.
     * Each field carries the raw EXIF string as both value and description, and orientation uses
     * the tag's string form, so absent tags give null values.
     */
    private fun extractImageMetadata(uri: Uri?): MetaData? {

        return uri?.let {
            context.contentResolver.openInputStream(it)?.use {
                val ei = ExifInterface(it)
                val make = ei.getAttribute(ExifInterface.TAG_MAKE)
                val model = ei.getAttribute(ExifInterface.TAG_MODEL)
                val software = ei.getAttribute(ExifInterface.TAG_SOFTWARE)
                val originalDate = ei.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                val dateTime = ei.getAttribute(ExifInterface.TAG_DATETIME)
                val orientation =
                    ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val imageState = ei.getAttribute(ExifInterface.TAG_ORIENTATION)

                MetaData(
                    make = MataDataValue(value = make, description = make),
                    model = MataDataValue(value = model, description = model),
                    software = MataDataValue(value = software, description = software),
                    dateTimeOriginal = MataDataValue(value = originalDate, description = originalDate),
                    dateTime = MataDataValue(value = dateTime, description = dateTime),
                    orientation = MataDataValue(value = imageState, description = imageState)
                ).also {
                    Log.i("TAG", "Image Metadata: $it")
                }

            }
        }
    }

    private fun changeToolbarTitle() {
        view.changeToolbarTitle(Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO))
    }

    /**
     * A true argument is passed through unchanged. A false argument is recomputed from the stored
     * paths: a single-sided document needs only a front path, others need both. For example, with
     * false, a two-sided type, a front path and no back path, the button stays disabled.
     */
    override fun changeAcceptButtonState(acceptButtonEnabled: Boolean) {
        var enable = acceptButtonEnabled
        if (!enable) {
            val isFrontExists = getFrontPath() != null
            val isBackExists = getBackPath() != null
            enable = if (docTypeSingle) {
                isFrontExists
            } else {
                isFrontExists && isBackExists
            }
        }
        view.changeAcceptButtonState(enable)
    }

    private fun getFrontPath() = documentTypeRepository.frontPath

    private fun getBackPath() = documentTypeRepository.backPath

    /**
     * Clears each side that has no server file id and keeps the sides that got one, then redraws.
     * Passing false for backPhoto stops updatePreviews from moving the back image to the front.
     */
    override fun docSidesConclusionOther() {
        if (documentTypeRepository.frontId == null) {
            documentTypeRepository.clearFront()
        }
        if (documentTypeRepository.backId == null) {
            documentTypeRepository.clearBack()
        }
        updatePreviews(docTypeSingle, false)
    }

    override fun handlePhotoIssues(issue: PhotoIssues?) {
        val errorMessage = getPhotoIssueMessage(issue)
        showError(errorMessage, String.empty)
    }

    /**
     * The non-null assertion holds because eventScreenName is assigned on the line before.
     * showDialogEaAlreadyExists is passed as the callback for the event call.
     */
    private fun sendEventOpenedScreen() {
        eventScreenName =
            if (docTypeSingle) "front-or-single" else "front"
        eventsRepository.sendStatusOpenedScreen(
            eventScreenName!!,
            ::showDialogEaAlreadyExists
        )
    }

    override fun isRequestInProgress(): Boolean {
        return requestSend
    }

    override fun isRTL(): Boolean {
        return documentTypeRepository.getIsRTL()
    }

    override fun permissionDenied() {
        view.changeCameraPermissionLayoutVisibility(true)
    }

    /**
     * Reports the flow as failed with DENY_PERMISSION and closes the screen after sending the user
     * to the app settings.
     */
    override fun onClickGoToSettings() {
        view.openAppSettings()
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    /**
     * Restores previews from the paths already in the repository. It uses the default composition
     * only when neither side has an image yet, and marks both sides as taken from the gallery.
     */
    override fun onStart() {
        updateCurrentFlowScreen()
        initStateButtonAgree()
        initAgreeButtonTitle()
        view.changeToolbarMode(ActionBarMode.BACK)
        changeToolbarTitle()
        view.setLogo(setupRepository.customLogo)
        val frontPath = getFrontPath()
        view.showFrontPreview(
            frontPath,
            docTypeSingle
        )
        val backPath = getBackPath()
        view.showBackPreview(backPath)
        if (frontPath == null && backPath == null) {
            view.setDocState(documentTypeRepository.defaultComposition)
        } else {
            view.setDocState(documentTypeRepository.composition)
        }
        documentTypeRepository.setIsFrontPhotoFromGallery(true)
        documentTypeRepository.setIsBackPhotoFromGallery(true)

        sendEventOpenedScreen()
    }

    /**
     * When file ids are present, frontId is always overwritten, even with null. backId is set only
     * when the response carries one, so an earlier back id survives a front-only response.
     */
    override fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean) {
        // get file ids
        responseData.fileIds?.let {
            documentTypeRepository.frontId = it.front
            it.back?.let { it1 -> documentTypeRepository.backId = it1 }
        }
        changeAcceptButtonState(bCanProceed)
    }

    /**
     * Acts only for a back image. If no front exists yet, the back image is copied into the front
     * slot. Otherwise a try is counted and a missing-side error is shown. If skipping is not
     * allowed, the back slot is then cleared, even after the copy. The result is true only when
     * the error was shown.
     */
    override fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean {
        var missingSide = false
        if (!isFrontDocument) {
            if (getFrontPath() == null) {
                storeBackAsFront()
                updatePreviews(docTypeSingle, isFrontDocument)
            } else {
                missingSide = true
                documentTypeRepository.incrementTries()
                showBackMissingError()
            }
            if (!isAllowedToSkip()) {
                view.clearPreview(false)
                documentTypeRepository.clearBack()
            }
        }
        changeAcceptButtonState(isAllowedToSkip())
        return missingSide
    }

    /**
     * Mirror of raiseBackSideMissingError: a front image with no back stored is copied to the back
     * slot. Because updatePreviews gets backPhoto true here, a single-sided type moves that copy
     * straight back to the front and clears the back.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean {
        var missingSide = false
        if (isFrontDocument) {
            if (getBackPath() == null) {
                storeFrontAsBack()
                updatePreviews(docTypeSingle, isFrontDocument)
            } else {
                missingSide = true
                documentTypeRepository.incrementTries()
                showFrontMissingError()
            }
            if (!isAllowedToSkip()) {
                view.clearPreview(true)
                documentTypeRepository.clearFront()
            }
        }
        changeAcceptButtonState(isAllowedToSkip())
        return missingSide
    }


    /**
     * Any ImageType other than BACK is treated as the front. context is set first because
     * extractImageMetadata and the slot-swap helpers read through it.
     */
    override fun saveImage(image: Bitmap, requireContext: Context, imageType: ImageType, uri: Uri) {
        context = requireContext
        val isFrontDocument = imageType != ImageType.BACK
        if (isFrontDocument) {
            frontImageUri = uri
            val imageFile = scaleAndStoreImage(image, frontImagePath())

            documentTypeRepository.setFrontImage(imageFile, imageMetaData = extractImageMetadata(uri))

        } else {
            backImageUri = uri
            val imageFile = scaleAndStoreImage(image, backImagePath())
            documentTypeRepository.setBackImage(imageFile, imageMetaData = extractImageMetadata(uri))
        }
        view.showLoading()
        if (!requestSend) {
            requestSend = true
            view.changeAcceptButtonState(false)
            // requestSend is reset at the start of the callback. A null response has a null code,
            // so it fails both the 200..299 range check and the 400 check and reaches the generic
            // error. The non-null assertion on the success branch relies on the code being in
            // range.
            doRequest(true, {
                documentTypeRepository.sendDocument()
            }, {
                requestSend = false
                val code = it?.responseCode
                if (code in 200..299) {
                    processConclusion(it!!, isFrontDocument)
                } else if (code == 400) {
                    view.showBottomSheetError(
                        PhotoDocumentErrorUiModel.GeneralError(
                            title = Localization.translation(TranslationKey.ERRORS_SHARED_BADREQUEST),
                            description = Localization.translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE)
                        )
                    )

                } else {
                    view.showError("Oops: Something else went wrong")
                }
                view.hideLoading()
            }, null)
        }
    }

    override fun setContinueMode(bContinue: Boolean, data: DocumentData) {
        proceedWithNextStep(data, bContinue)
    }

    override fun setupComposition() {
        view.setDocState(documentTypeRepository.composition)
    }

    /**
     * For a single-sided document with backPhoto true, the back image becomes the front and the
     * back slot is emptied, so only a front preview is shown.
     */
    override fun updatePreviews(single: Boolean, backPhoto: Boolean) {
        if (single && backPhoto) {
            storeBackAsFront()
            documentTypeRepository.clearBack()
        }
        view.showFrontPreview(getFrontPath(), single)
        view.showBackPreview(getBackPath())
    }

    private fun showFrontMissingError() {
        // Documents with TOP_BOTTOM composition use page wording, so a missing front is reported
        // as the bottom page.
        val errorMegField = if (documentTypeRepository.composition == DocumentState.TOP_BOTTOM) {
            Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGBOTTOMPAGE)
        } else {
            Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGFRONTSIDE)
        }
        showError(Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR), errorMegField)
    }

    private fun showBackMissingError() {
        // For TOP_BOTTOM composition a missing back is reported as the top page.
        val errorMegField = if (documentTypeRepository.composition == DocumentState.TOP_BOTTOM) {
            Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGTOPPAGE)
        } else {
            Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGBACKSIDE)
        }
        showError(Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR), errorMegField)
    }

    /**
     * Re-reads the front file from disk and writes it to the back path. If the file cannot be
     * decoded, nothing changes. Metadata comes from frontImageUri, and a null Uri gives null
     * metadata.
     */
    private fun storeFrontAsBack() {
        BitmapUtil.getImage(getFrontPath())?.let {
            val imageFile = FileEncodeUtils().getImageFile(backImagePath(), it)
            documentTypeRepository.setBackImage(imageFile, imageMetaData = extractImageMetadata(frontImageUri))
        }
    }

    /**
     * Same as storeFrontAsBack in the other direction, taking metadata from backImageUri.
     */
    private fun storeBackAsFront() {
        BitmapUtil.getImage(getBackPath())?.let {
            val imageFile = FileEncodeUtils().getImageFile(frontImagePath(), it)
            documentTypeRepository.setFrontImage(imageFile, imageMetaData = extractImageMetadata(backImageUri))
        }
    }


}
