/*
 * Runs the selfie step: it keeps the current selfie bitmap, shows it as a preview, and on
 * confirmation writes it to a file and sends it through photoRepository.checkSelfie. A capture
 * goes from onPictureTaken to the preview, then from onUsePhotoClicked to saveImage, then to
 * doRequest, handleSendImageResponse and handlePassiveLivenessResponse, ending in onClickAgree or
 * handleFailure. Two flags, isPreviewVisible and isRequestInProgress, are shared by these paths
 * and also steer back navigation. Every failed check goes through handleFailure, which counts
 * tries against the repository's retry limit.
 */
package com.sdk.getidlib.presentation.features.selfie

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.obvizo.model.entity.selfie.SelfieData
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.features.selfie.SelfieErrorUiModel

import java.io.File
import com.sdk.obvizo.presentation.features.selfie.SelfieContract

internal class SelfiePresenter(
  private val photoRepository: PhotoRepository,
  private val documentRepository: DocumentTypeRepository,
  private val setupRepository: SetupRepository,
) : BasePresenterImpl<SelfieContract.View>(), SelfieContract.Presenter {

  override var formTitleScreen: String? = null
  private var isPreviewVisible: Boolean = false
  private var isRequestInProgress: Boolean = false
  override lateinit var view: SelfieContract.View
  override var flowScreen: String? = null
  override var eventScreenName: String? = null
  private var imageSelfie: Bitmap? = null

  init {
    flowScreen = Screens.Selfie.screenKey
    eventScreenName = "selfie"
    // Restores a selfie already stored in the repository, so onStart can show its preview again.
    imageSelfie = BitmapFactory.decodeFile(photoRepository.getSelfieMediaPic()?.path)
  }

  override fun isInjectionCheckEnabled(): Boolean =
    photoRepository.isInjectionCheckEnabled()

  override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
    photoRepository.cacheInjectionCheckFrame(frame)
  }

  override fun isRTL(): Boolean =
    documentRepository.getIsRTL()

  override fun isAutoCaptureEnabled(): Boolean =
    photoRepository.getUseSelfieAutoCapture()

  override fun onPictureTaken(image: Bitmap?, context: Context) {
    // A null capture is ignored, so the preview state and the stored image stay as they were.
    if (image == null) return

    imageSelfie = image
    showPreview(image)
    isPreviewVisible = true
  }

  override fun onCaptureClicked() {
    with(view) {
      takePicture()
      blink()
    }
  }

  override fun permissionDenied() {
    view.changeCameraPermissionLayoutVisibility(isVisible = true)
  }

  override fun onClickToGoSettings() {
    view.openAppSettings()
    eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
    view.finish()
  }

  override fun shouldNavigateBack(): Boolean {
    // Back is consumed while a check is running. With the preview open, back acts as a retake and
    // the screen is not left.
    if (isRequestInProgress) {
      return false
    }
    if (isPreviewVisible) {
      onRetakeClicked()
      return false
    }

    return true
  }

  override fun onRetakeClicked() {
    cleanPreviouslyTakenImage()
    view.changePreviewVisibility(isVisible = false)
    isPreviewVisible = false
  }

  override fun onUsePhotoClicked() {
    // Nothing is sent after a retake has cleared the image, or when the view has no context.
    val image = imageSelfie ?: return
    view.viewContext?.let { context ->
      saveImage(image, context)
    }
  }

  override fun onGlobalErrorDismissed() {
    // Uses the same limit test as handleFailure but does not increment tries. The screen closes
    // only when the limit is reached and errors are configured to show. Otherwise the preview
    // visibility is restored from the flag.
    val isLimitOfRetryReached =
      photoRepository.getTries() >= photoRepository.getNumberOfValidationRetries()
    val showError = photoRepository.showErrorAfterFailedValidation()
    if (isLimitOfRetryReached && showError) {
      view.finish()
    } else {
      view.changePreviewVisibility(isVisible = isPreviewVisible)
    }
  }

  override fun isRequestInProgress(): Boolean = isRequestInProgress

  override fun onStart() {
    super.onStart()
    with(view) {
      changeToolbarMode(ActionBarMode.BACK)
      this@SelfiePresenter.changeToolbarTitle()
      setLogo(setupRepository.customLogo)
    }
    // When an image is kept, the preview is reopened each time the screen starts.
    imageSelfie?.let { image ->
      showPreview(image)
      isPreviewVisible = true
    }
  }

  private fun changeToolbarTitle() {
    val headerTitle = Localization.translation(TranslationKey.TOOLBAR_HEADER)
    view.changeToolbarTitle(headerTitle)
  }

  private fun showPreview(image: Bitmap) = with(view) {
    changePreviewVisibility(isVisible = true)
    showPreviewPicture(image)
    hideLoading()
  }

  private fun cleanPreviouslyTakenImage() {
    imageSelfie = null
    // Also clears the stored file, so a later init or onStart does not bring back the discarded
    // selfie.
    photoRepository.onUpdateSelfieMediaPic(null)
  }

  private fun getFileImage(bitmap: Bitmap, context: Context): File {
    val fileUtils = FileEncodeUtils()
    return fileUtils.getImageFile(
      fileTitle = context.filesDir.absolutePath + "SELFIE".lowercase(),
      image = bitmap
    )
  }

  private fun saveImage(image: Bitmap, context: Context) {
    view.showLoading()
    // Set before the request so that shouldNavigateBack blocks back navigation during the check.
    isRequestInProgress = true
    val imageFile = getFileImage(image, context)
    doRequest(
      showProgress = false,
      request = { photoRepository.checkSelfie(imageFile) },
      onSuccess = { selfieData -> handleSendImageResponse(selfieData, imageFile) },
      onFailure = { code ->
        isRequestInProgress = false
        when (code) {
          "no-face" -> {
            // A "no-face" failure code costs a try, the same as a non-"ok" conclusion.
            handleFailure(
              failureAction = { view.showBottomSheetError(SelfieErrorUiModel.NoFaceDetected) },
              continueAction = { onClickAgree(setupRepository) }
            )
            // Only "no-face" returns true. Every other code returns false to doRequest.
            true
          }

          else -> false
        }
      }
    )
  }

  private fun handleSendImageResponse(selfieData: SelfieData?, imageFile: File) {
    isRequestInProgress = true

    val statusCodesRange = 200..299
    val statusCode = selfieData?.responseCode
    // Success needs non-null data with a code in 200..299. For example, 204 passes, while 302 or a
    // null code skips all handling: no try is counted, and only the button and loading state are
    // reset.
    if (selfieData != null && statusCode != null && statusCodesRange.contains(statusCode)) {
      if (selfieData.conclusion == "ok") {
        // The file is stored as the selfie media only after an "ok" conclusion.
        photoRepository.addFileId(selfieData.fileId)
        photoRepository.onUpdateSelfieMediaPic(imageFile)
        handlePassiveLivenessResponse(selfieData)
      } else {
        handleFailure(
          failureAction = { view.showBottomSheetError(SelfieErrorUiModel.NoFaceDetected) },
          continueAction = { onClickAgree(setupRepository) }
        )
      }
    }
    view.captureButtonAvailable()
    view.hideLoading()

    // Cleared only after every callback above has run.
    isRequestInProgress = false
  }

  private fun handlePassiveLivenessResponse(selfieData: SelfieData?) {
    // Without passiveLiveness data the flow goes straight to onClickAgree. An isAlive of false or
    // null is counted as a failure with the SelfieRetry error. The liveness data is stored after
    // branching in both of those cases.
    selfieData?.passiveLiveness?.let { liveness ->
      when (liveness.isAlive) {
        true -> onClickAgree(setupRepository)
        else -> {
          handleFailure(
            failureAction = { view.showBottomSheetError(SelfieErrorUiModel.SelfieRetry) },
            continueAction = { onClickAgree(setupRepository) }
          )
        }
      }
      photoRepository.setPassiveLivenessData(liveness)
    } ?: onClickAgree(setupRepository)
  }

  // Counts a failed attempt; once the retry limit is reached either shows the error screen or continues the flow.
  private fun handleFailure(failureAction: () -> Unit, continueAction: (() -> Unit)? = null) {
    photoRepository.incrementTries()
    // Example: with a retry limit of 3, tries going from 1 to 2 shows failureAction. Going from 2
    // to 3 reaches the limit, which gives the error screen if showError is set, or otherwise
    // continueAction.
    val isLimitOfRetryReached =
      photoRepository.getTries() >= photoRepository.getNumberOfValidationRetries()
    val showError = photoRepository.showErrorAfterFailedValidation()

    if (isLimitOfRetryReached && showError) {
      view.showErrorScreen(
        Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
        Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
        null,
        null
      )
      return
    }

    if (isLimitOfRetryReached) {
      // A null continueAction means nothing happens once the limit is hit without an error screen.
      continueAction?.invoke()
      return
    }

    failureAction.invoke()
  }
}
