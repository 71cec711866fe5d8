/*
 * Runs the document photo capture screen for its subclasses: it prepares the view on start, takes
 * pictures, shows the preview, handles a refused camera permission, adds back-side screens to the
 * flow and reads EXIF tags from an image. A capture starts in onCaptureClicked, which shows
 * loading and asks the view to shoot. It ends in onPictureTaken, which hides loading, shows the
 * full-size bitmap, stores the context and passes both bitmaps to the subclass's saveImage. The
 * preview flag is shared state: onPictureTaken and the setters write it, and isPreviewShowed and
 * isPreviewVisible read it.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.helpers.BitmapUtil
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.documents.MataDataValue
import com.sdk.obvizo.model.entity.documents.MetaData
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.presentation.features.photo_document.PhotoDocumentContract

abstract class BasePhotoDocumentPresenterMain(documentTypeRepository: DocumentTypeRepository,
                                              formRepository: FormRepository,
                                              setupRepository: SetupRepository)
    : PhotoDocumentAnalyzerPresenter<PhotoDocumentContract.View>(documentTypeRepository, formRepository, setupRepository),
        PhotoDocumentContract.Presenter {
    /**
     * Every method here goes through view, so it must be assigned before onStart or any callback
     * runs; reading an unassigned lateinit property throws.
     */
    override lateinit var view: PhotoDocumentContract.View
    /**
     * Set to true by onPictureTaken and otherwise changed through the setters; writing it does not
     * show or hide the preview on the view.
     */
    private var isPreviewVisible = false
    override var formTitleScreen: String? = null

    /**
     * A missing side was tapped in the fields sheet: the front step goes on to the back side, the
     * back step returns to the front side.
     */
    override fun changeCurrentDocumentSide() {
        if (isFrontSide()) navigateTo(Screens.BackPhotoDocument) else exit()
    }

    override fun isPreviewShowed(): Boolean = isPreviewVisible

    override fun isRTL() = documentTypeRepository.getIsRTL()

    /**
     * These steps run on every start, so the flow position, the agree button and the signature
     * warning are refreshed each time the screen returns; the toolbar is then set to back mode.
     */
    override fun onStart() {
        updateCurrentFlowScreen()
        initStateButtonAgree()
        initAgreeButtonTitle()
        initWarningHint()
        view.changeToolbarMode(ActionBarMode.BACK)
    }

    override fun isAutoCaptureEnabled(): Boolean {
        return documentTypeRepository.useDocumentAutoCapture
    }

    /**
     * The loading shown here is hidden in onPictureTaken when the view delivers the bitmaps.
     */
    override fun onCaptureClicked() {
        view.showLoading()
        view.takePicture()
        view.blink()
    }

      /**
       * The preview flag is set even when a bitmap is null; only when both bitmaps are present is
       * the full-size one shown, the context kept and saveImage called.
       */
      override fun onPictureTaken(resized: Bitmap?, original: Bitmap?, requireContext: Context) {
        view.hideLoading()
        isPreviewVisible = true
        if (resized != null && original != null) {
            showPreview(original)
            // Stored before saveImage so that the subclass, and later extractImageMetadata, can
            // use its content resolver.
            this.context = requireContext
            saveImage(resized, original)
        }
    }

    abstract fun saveImage(resized: Bitmap, original: Bitmap)

    override fun onClickToGoSettings() {
        view.openAppSettings()
        // Reports the refusal as a DENY_PERMISSION flow failure and closes the screen after
        // opening the settings.
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    override fun permissionDenied(permissionName: String) {
        when (permissionName) {
            "android.permission.CAMERA" -> view.changePermissionLayoutVisibility(
                    true,
                    Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA),
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE))
        }
    }

    override fun isGalleryUploadEnabled(): Boolean {
        return documentTypeRepository.allowDocumentPhotosFromGallery
    }

    override fun setIsPreviewVisible(isPreviewVisible: Boolean) {
        this.isPreviewVisible = isPreviewVisible
    }

    override fun setContinueMode(bContinue: Boolean, data: DocumentData) {
        view.setContinueMode(bContinue)
    }

    /**
     * Switching is allowed when no default shape is set or the default is "switchable"; any other
     * value disables it.
     */
    override fun isSwitchShapeAllowed() = documentTypeRepository.defaultFrameShape == null ||
            documentTypeRepository.defaultFrameShape == "switchable"

    fun setPreviewVisible(isPreviewVisible: Boolean) { this.isPreviewVisible = isPreviewVisible
    }

    fun isPreviewVisible() = isPreviewVisible

    fun showPreview(image: Bitmap): PhotoDocumentContract.View {
        view.changePreviewVisibility(true)
        view.showPreviewPicture(image)
        return view
    }

    /**
     * If BitmapUtil returns null, the preview is left as it is; the view is returned either way.
     */
    fun showPreview(imagePath: String?): PhotoDocumentContract.View {
        val image = BitmapUtil.getImage(imagePath)
        image?.let {  showPreview(image) }
        return view
    }

    /**
     * Both items go in at nextScreenIndex, so if that index stays the same the guideline screen
     * ends up first. For example, at index 3 the photo screen is placed at 3, then the action
     * screen takes 3 and moves the photo screen to 4.
     */
    fun goToBackDocumentPhoto(){
        addFlowItem(Screens.BackPhotoDocument.screenKey)
        if (documentTypeRepository.isShowGuideline) {
            addFlowItem(Screens.BackDocumentAction.screenKey)
        }
        navigateToNextFlowScreen()
    }

    /**
     * Edits the active flow list in place and skips an item equal to one already in the list; the
     * list is always written back through updateFlowsList.
     */
    private fun addFlowItem(flowItemKey: String) {
        val flowItem = ScreenFlowItem(flowItemKey, isActive = true)
        val activeScreenFlowList = flowRepository.activeFlows as MutableList<ScreenFlowItem>
        if (!activeScreenFlowList.contains(flowItem)) {
            activeScreenFlowList.add(flowRepository.nextScreenIndex, flowItem)
        }
        flowRepository.updateFlowsList(activeScreenFlowList)
    }

    private fun initWarningHint() {
        // The warning is shown only when "signature" is one of the document type's required
        // fields.
        if (documentTypeRepository.requiredFields.contains("signature")) {
            view.showWarning()
        }
    }

    /**
     * Returns null when the URI is null or the resolver gives no stream; use closes the stream
     * after the tags are read.
     */
    fun extractImageMetadata(imageUri: Uri?): MetaData? {
        imageUri?.let { uri ->
            val inputStream = context.contentResolver.openInputStream(uri)
                inputStream?.use {
                    val exifInterface = ExifInterface(it)
                    val make = exifInterface.getAttribute(ExifInterface.TAG_MAKE)
                    val model = exifInterface.getAttribute(ExifInterface.TAG_MODEL)
                    val software = exifInterface.getAttribute(ExifInterface.TAG_SOFTWARE)
                    val dateTimeOriginal = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                    val dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                    val orienString = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                    val orienString2 = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION)

                    // Each tag's string is wrapped twice. A tag missing from the file gives null
                    // in both places, and orientation keeps its raw string form.
                    val metaData = MetaData(
                        make = MataDataValue(
                            make,
                            make
                        ),
                        model = MataDataValue(
                            model,
                            model
                        ),
                        software = MataDataValue(
                            software,
                            software
                        ),
                        dateTimeOriginal = MataDataValue(
                            dateTimeOriginal,
                            dateTimeOriginal
                        ),
                        dateTime = MataDataValue(
                            dateTime,
                            dateTime
                        ),
                        orientation = MataDataValue(
                            orienString2,
                            orienString2
                        )
                    )
                    return metaData
                }
        }
        return null
    }
}
