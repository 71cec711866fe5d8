package com.sdk.getidlib.ui.features.photo_document

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentPhotoDocumentLibraryBinding
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.features.photo_document.LibraryPhotoDocumentContract
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel
import com.sdk.getidlib.ui.global.BaseFragment

/**
 * The document step when photos come from the device's library: the user picks the front and back
 * (or the single page) and sends them.
 */
class LibraryDocumentFragment :
    BaseFragment<FragmentPhotoDocumentLibraryBinding, LibraryPhotoDocumentContract.Presenter>(),
    LibraryPhotoDocumentContract.View {

    override val presenter: LibraryPhotoDocumentContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.libraryPhotoDocument()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoDocumentLibraryBinding =
        FragmentPhotoDocumentLibraryBinding::inflate

    private var pickedType = ImageType.FRONT

    /**
     * The picked picture is decoded and handed to the presenter with its side and Uri.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        val image = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return@registerForActivityResult
        presenter.saveImage(image, requireContext(), pickedType, uri)
    }

    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        presenter.view = this
        presenter.onStart()
        binding.addFrontImageLayout.setOnClickListener { pick(ImageType.FRONT) }
        binding.addBackImageLayout.setOnClickListener { pick(ImageType.BACK) }
        binding.addSingleImageLayout.setOnClickListener { pick(ImageType.SINGLE) }
        binding.btnNext.setOnClickListener { presenter.onClickAgree() }
        binding.readFilesPermission.tvGoToSettings.setOnClickListener { presenter.onClickGoToSettings() }
    }

    private fun pick(type: ImageType) {
        if (presenter.isRequestInProgress()) return
        pickedType = type
        pickImage.launch("image/*")
    }

    override fun clearPreview(clearFront: Boolean) {
        if (clearFront) {
            binding.frontImg.setImageDrawable(null)
            binding.singleImg.setImageDrawable(null)
        } else {
            binding.backImg.setImageDrawable(null)
        }
    }

    override fun changeAcceptButtonState(acceptButtonEnabled: Boolean) {
        binding.btnNext.isEnabled = acceptButtonEnabled
    }

    override fun setDocState(docType: DocumentState) {
        if (docType == DocumentState.SINGLE) {
            binding.singleContainer.show()
            binding.frontContainer.gone()
            binding.backContainer.gone()
        } else {
            binding.singleContainer.gone()
            binding.frontContainer.show()
            binding.backContainer.show()
        }
    }

    override fun showFrontPreview(path: String?, isSingleImage: Boolean) {
        val image = path?.let { BitmapFactory.decodeFile(it) }
        if (isSingleImage) binding.singleImg.setImageBitmap(image) else binding.frontImg.setImageBitmap(image)
    }

    override fun showBackPreview(path: String?) {
        binding.backImg.setImageBitmap(path?.let { BitmapFactory.decodeFile(it) })
    }

    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        if (visibility) binding.readFilesPermission.root.show() else binding.readFilesPermission.root.gone()
    }

    override fun openAppSettings() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    /**
     * General errors are shown in the error dialog, with their title and description.
     */
    override fun showBottomSheetError(dialogError: ErrorUiModel) {
        if (dialogError is PhotoDocumentErrorUiModel.GeneralError) {
            binding.errorDialog.tvTitle.text = dialogError.title
            binding.errorDialog.tvDescription.text = dialogError.description
        }
        binding.errorDialog.root.visibility = View.VISIBLE
        binding.errorDialog.tvStatusDialogAccept.setOnClickListener { binding.errorDialog.root.visibility = View.GONE }
    }
}
