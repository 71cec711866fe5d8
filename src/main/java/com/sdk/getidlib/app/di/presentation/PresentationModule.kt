/*
 * Implements the presenter factory by constructing a new presenter on every call from repositories
 * handed in once at construction. Each method passes a different subset of the same repository
 * instances, so whatever state those repositories hold is shared between screens. setupRepository
 * reaches every presenter except the two video recording ones, and documentTypeRepository reaches
 * most of them. No method caches its result, so callers that need the same presenter again must
 * keep the returned instance themselves.
 */
package com.sdk.getidlib.app.di.presentation

import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.loading.LoadingRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.thank_you.ThankYouRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.presentation.activity.GetIdPresenter
import com.sdk.getidlib.presentation.features.consent.ConsentPresenter
import com.sdk.getidlib.presentation.features.data_check.DataCheckPresenter
import com.sdk.getidlib.presentation.features.document_action.BackDocumentActionPresenter
import com.sdk.getidlib.presentation.features.document_action.FrontDocumentActionPresenter
import com.sdk.getidlib.presentation.features.document_type.ChoosingDocumentTypePresenter
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImagePresenter
import com.sdk.getidlib.presentation.features.form.FormFieldsPresenter
import com.sdk.getidlib.presentation.features.gallery_document.BackGalleryDocumentPresenter
import com.sdk.getidlib.presentation.features.gallery_document.FrontGalleryDocumentPresenter
import com.sdk.getidlib.presentation.features.guidelines.BackPhotoGuidelinePresenter
import com.sdk.getidlib.presentation.features.guidelines.FrontPhotoGuidelinePresenter
import com.sdk.getidlib.presentation.features.guidelines.PassportGuidelinePresenter
import com.sdk.getidlib.presentation.features.guidelines.SelfieGuidelinePresenter
import com.sdk.getidlib.presentation.features.liveness.LivenessPresenter
import com.sdk.getidlib.presentation.features.loading.LoadingPresenter
import com.sdk.getidlib.presentation.features.nfc.NfcPresenter
import com.sdk.getidlib.presentation.features.photo_document.BackPhotoDocumentPresenter
import com.sdk.getidlib.presentation.features.photo_document.FrontPhotoDocumentPresenter
import com.sdk.getidlib.presentation.features.photo_document.LibraryDocumentPresenter
import com.sdk.getidlib.presentation.features.selfie.SelfiePresenter
import com.sdk.getidlib.presentation.features.signature.SignaturePresenter
import com.sdk.getidlib.presentation.features.thank_you.ThankYouPresenter
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPresenter
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewPresenter
import com.sdk.getidlib.presentation.features.welcome.WelcomePresenter

/**
 * Every dependency is fixed at construction and read-only afterwards. A screen that needs another
 * repository requires a new parameter here, passed in by whoever creates this module.
 */
internal class PresentationModule(
    private val setupRepository: SetupRepository,
    private val flowRepository: FlowRepository,
    private val loadingRepository: LoadingRepository,
    private val consentRepository: ConsentRepository,
    private val formRepository: FormRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val photoRepository: PhotoRepository,
    private val videoRecordingRepository: VideoRecordingRepository,
    private val livenessRepository: LivenessRepository,
    private val dataCheckRepository: DataCheckRepository,
    private val signatureRepository: SignatureRepository,
    private val documentActionRepository: DocumentActionRepository,
    private val thankYouRepository: ThankYouRepository,
    private val appPreferences: AppPreferences,
) : PresentationComponent {

    /**
     * The four gallery and photo document presenters below take the same three positional
     * arguments, document type, form and setup, so each list must follow its constructor's
     * parameter order.
     */
    override fun backGalleryDocument(): BackGalleryDocumentPresenter {
        return BackGalleryDocumentPresenter(
            documentTypeRepository,
            formRepository,
            setupRepository
        )
    }

    override fun backPhotoDocument(): BackPhotoDocumentPresenter {
        return BackPhotoDocumentPresenter(
            documentTypeRepository,
            formRepository,
            setupRepository
        )
    }

    override fun frontGalleryDocument(): FrontGalleryDocumentPresenter {
        return FrontGalleryDocumentPresenter(
            documentTypeRepository,
            formRepository,
            setupRepository
        )
    }

    override fun frontPhotoDocument(): FrontPhotoDocumentPresenter {
        return FrontPhotoDocumentPresenter(
            documentTypeRepository,
            formRepository,
            setupRepository
        )
    }

    /**
     * The activity presenter receives the widest set, twelve dependencies, including
     * appPreferences, which no other presenter here gets. Arguments are positional, so reordering
     * GetIdPresenter's constructor requires matching this list.
     */
    override fun activity(): GetIdPresenter {
        return GetIdPresenter(
            consentRepository,
            setupRepository,
            flowRepository,
            livenessRepository,
            videoRecordingRepository,
            formRepository,
            documentTypeRepository,
            dataCheckRepository,
            signatureRepository,
            documentActionRepository,
            photoRepository,
            appPreferences
        )
    }

    /**
     * Front and back document action presenters receive identical arguments; only the class chosen
     * distinguishes the two sides.
     */
    override fun backDocumentAction(): BackDocumentActionPresenter {
        return BackDocumentActionPresenter(
            documentActionRepository,
            setupRepository
        )
    }

    /**
     * All four guideline presenters are built alike from the document type and setup repositories
     * and differ only in class.
     */
    override fun backPhotoGuideline(): BackPhotoGuidelinePresenter {
        return BackPhotoGuidelinePresenter(
            documentTypeRepository,
            setupRepository
        )
    }

    override fun choosingDocumentType(): ChoosingDocumentTypePresenter {
        return ChoosingDocumentTypePresenter(
            documentTypeRepository,
            setupRepository
        )
    }

    /**
     * Named contract() by the interface, it builds the consent presenter, fed by the consent,
     * document type and setup repositories.
     */
    override fun contract(): ConsentPresenter {
        return ConsentPresenter(
            consentRepository,
            documentTypeRepository,
            setupRepository
        )
    }

    override fun dataCheck(): DataCheckPresenter {
        return DataCheckPresenter(
            dataCheckRepository,
            setupRepository
        )
    }

    /**
     * Form fields combine form and consent data with document type and setup. Apart from the
     * activity presenter, this is the only presenter given both the form and consent repositories.
     */
    override fun formFields(): FormFieldsPresenter {
        return FormFieldsPresenter(
            formRepository,
            consentRepository,
            documentTypeRepository,
            setupRepository
        )
    }

    override fun frontDocumentAction(): FrontDocumentActionPresenter {
        return FrontDocumentActionPresenter(
            documentActionRepository,
            setupRepository
        )
    }

    override fun frontPhotoGuideline(): FrontPhotoGuidelinePresenter {
        return FrontPhotoGuidelinePresenter(
            documentTypeRepository,
            setupRepository
        )
    }

    /**
     * The library photo document presenter takes the same three repositories, in the same order,
     * as the gallery and photo document presenters.
     */
    override fun libraryPhotoDocument(): LibraryDocumentPresenter {
        return LibraryDocumentPresenter(
            documentTypeRepository,
            formRepository,
            setupRepository
        )
    }

    /**
     * Liveness pairs its own repository with document type and setup, the same shape selfie uses
     * with photoRepository.
     */
    override fun livenessCheck(): LivenessPresenter {
        return LivenessPresenter(
            livenessRepository,
            documentTypeRepository,
            setupRepository
        )
    }

    /**
     * loadingRepository goes only to this presenter.
     */
    override fun loading(): LoadingPresenter {
        return LoadingPresenter(
            loadingRepository,
            setupRepository
        )
    }

    /**
     * Unlike most presenters, this one takes the setup and flow repositories and no document type
     * repository.
     */
    override fun nfc(): NfcPresenter {
        return NfcPresenter(
            setupRepository,
            flowRepository
        )
    }

    override fun passportGuideline(): PassportGuidelinePresenter {
        return PassportGuidelinePresenter(
            documentTypeRepository,
            setupRepository
        )
    }

    override fun pickDocumentImage(): PickDocumentImagePresenter {
        return PickDocumentImagePresenter(
            documentTypeRepository,
            setupRepository
        )
    }

    /**
     * Apart from the activity presenter, this is the only presenter that receives photoRepository.
     */
    override fun selfie(): SelfiePresenter {
        return SelfiePresenter(
            photoRepository,
            documentTypeRepository,
            setupRepository
        )
    }

    override fun selfieGuideline(): SelfieGuidelinePresenter {
        return SelfieGuidelinePresenter(
            documentTypeRepository,
            setupRepository
        )
    }

    /**
     * Signature draws on the signature, document type, form and setup repositories; argument order
     * must follow SignaturePresenter's constructor.
     */
    override fun signature(): SignaturePresenter {
        return SignaturePresenter(
            signatureRepository,
            documentTypeRepository,
            formRepository,
            setupRepository
        )
    }

    /**
     * Needs only the setup repository.
     */
    override fun thankYou(): ThankYouPresenter {
        return ThankYouPresenter(
            setupRepository
        )
    }

    /**
     * Video recording and its preview share one videoRecordingRepository instance and receive no
     * setup repository, so both work on the same repository object.
     */
    override fun videoRecording(): VideoRecordingPresenter {
        return VideoRecordingPresenter(
            videoRecordingRepository
        )
    }

    override fun videoRecordingPreview(): VideoRecordingPreviewPresenter {
        return VideoRecordingPreviewPresenter(
            videoRecordingRepository
        )
    }

    /**
     * The welcome presenter is one of three, with the activity and NFC presenters, handed
     * flowRepository.
     */
    override fun welcome(): WelcomePresenter {
        return WelcomePresenter(
            documentTypeRepository,
            setupRepository,
            flowRepository
        )
    }

}
