/*
 * Drives the signature screen by turning pad strokes into a screen state, checking them on submit
 * and recording the accepted signature in the repositories. On start it copies the first and last
 * names from the profile form into the document type repository. The pad reports strokes through
 * onSignatureCreated, which can raise the view to SignComplete. handleSignatureSubmit needs that
 * state and a passing score check; it then starts the image upload and stores the strokes, image,
 * timezone and UTC start and end times. The upload handler either stores the returned file id and
 * calls onClickAgree, sets SignComplete again, or shows an error screen.
 */
package com.sdk.getidlib.presentation.features.signature

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.view.customViews.SignaturePad
import com.sdk.obvizo.utils.FormFieldCreator
import com.sdk.getidlib.utils.signature.ScoreUtils
import com.sdk.getidlib.utils.signature.SignaturePoint
import com.sdk.getidlib.utils.signature.SignatureValidationConfig

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SignaturePresenter(
    private val repository: SignatureRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val formRepository: FormRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<SignatureContract.View>(),
    SignatureContract.Presenter {

    override lateinit var view: SignatureContract.View
    override var flowScreen: String? = Screens.Signature.screenKey
    override var eventScreenName: String? = "signature"
    override var formTitleScreen: String? = null

    /**
     * Strokes, each a list of points; replaced on every onSignatureCreated call and again from the
     * pad when a submit is accepted.
     */
    private var signatureData: List<List<SignaturePoint>> = mutableListOf()

    override val fullName: String get() = documentTypeRepository.fullName

    override fun onStart() {
        super.onStart()
        loadFirstAndLastName()
    }

    private fun loadFirstAndLastName() {
        // With no profile data no names are set; only fields in the first or last name categories
        // are forwarded.
        val list = formRepository.getProfileData() ?: return
        for (data in list) {
            val formField = FormFieldCreator.createFormField(data)
            when (formField.category) {
                CategoryType.FIRST_NAME -> {
                    documentTypeRepository.setNameField(formField.value, "profile-first-name")
                }

                CategoryType.LAST_NAME -> {
                    documentTypeRepository.setNameField(formField.value, "profile-last-name")
                }

                else -> {}
            }
        }
    }

    override fun handleSignatureSubmit(
        signaturePad: SignaturePad
    ) {
        // Cases are checked in order, so the score checks run only once the view state is
        // SignComplete.
        when {
            view.signatureState != SignatureUIState.SignComplete -> {
                view.signatureState = SignatureUIState.EmptyWarning
            }

            // Scores the strokes last reported by onSignatureCreated against the repository's
            // criteria and required match count.
            !ScoreUtils.isSignatureChecksValid(
                signatureData = signatureData,
                config = SignatureValidationConfig(
                    criteria = repository.getCriteria(),
                    requiredMatches = repository.getRequiredMatches()
                )
            ) -> {
                view.showBottomSheetError()
            }

            else -> {
                val imageFile = signaturePad.getSignatureImage()

                uploadImage()
                signatureData = signaturePad.getSignatureData()
                repository.setSignatureData(signatureData)
                repository.setPhotoStateImage(imageFile)
                repository.setTimezone()
                // The start time comes from the first point of the first stroke and the end time
                // from the last point of the last stroke, both read from the pad data just
                // fetched.
                val start = signatureData.first().first()
                val end = signatureData.last().last()
                // Both times are written as UTC timestamps with milliseconds and a literal Z
                // suffix.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                repository.setStartDate(format.format(start.time))
                repository.setEndDate(format.format(end.time))
            }
        }
    }

    override fun onSignatureCreated(signatureData: List<List<SignaturePoint>>) {
        // The copy is stored even when it is empty, but the view state is left unchanged in that
        // case.
        this@SignaturePresenter.signatureData = signatureData.toMutableList()
        if (signatureData.isNotEmpty()) {
            // A stroke needs more than six points to count as a signature
            val isValid = signatureData.any { stroke ->
                stroke.size > 6
            }
            // This is the only place here that sets SignComplete from strokes, so strokes of six
            // points or fewer leave the previous state in place.
            if (isValid) {
                view.signatureState = SignatureUIState.SignComplete
            }
        }
    }

    private fun uploadImage() {
        doRequest(
            false,
            {
                repository.uploadSignatureImage()
            },
            {
                view.showLoading()
                // A null response gives a null code, which is not in 200..299, so it leads to the
                // error screen.
                if (it?.responseCode in (200..299)) {
                    // A 2xx response without a file id sets SignComplete instead of moving the
                    // flow on.
                    if (it?.fileId.isNullOrEmpty().not()) {
                        repository.setFieldId(it?.fileId)
                        onClickAgree(setupRepository)
                    } else {
                        view.signatureState = SignatureUIState.SignComplete
                    }
                } else {
                    view.showErrorScreen(
                        title = Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                        description = Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                        mainAction = getStringRes(R.string.okay),
                        secondaryAction = Localization.translation(TranslationKey.POPUP__CLOSE)
                    )
                }
                // Runs after every branch, so the loading shown at the start of the handler is
                // always hidden.
                view.hideLoading()
            },
            null
        )
    }
}
