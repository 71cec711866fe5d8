/*
 * Declares the factory contract that the presentation layer uses to obtain one presenter per
 * screen of the flow. Most methods return a contract's Presenter interface. The gallery and photo
 * document methods instead expose concrete front and back presenter classes, so an implementation
 * must return exactly those types or their subtypes.
 */
package com.sdk.getidlib.app.di.presentation

import com.sdk.getidlib.presentation.activity.GetIdContract
import com.sdk.getidlib.presentation.features.consent.ConsentContract
import com.sdk.getidlib.presentation.features.data_check.DataCheckContract
import com.sdk.getidlib.presentation.features.document_action.DocumentActionContract
import com.sdk.getidlib.presentation.features.document_type.ChoosingDocumentTypeContract
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.presentation.features.form.FormFieldsContract
import com.sdk.getidlib.presentation.features.gallery_document.BackGalleryDocumentPresenter
import com.sdk.getidlib.presentation.features.gallery_document.FrontGalleryDocumentPresenter
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.presentation.features.liveness.LivenessContract
import com.sdk.getidlib.presentation.features.loading.LoadingContract
import com.sdk.getidlib.presentation.features.nfc.NfcContract
import com.sdk.getidlib.presentation.features.photo_document.BackPhotoDocumentPresenter
import com.sdk.getidlib.presentation.features.photo_document.FrontPhotoDocumentPresenter
import com.sdk.getidlib.presentation.features.photo_document.LibraryPhotoDocumentContract
import com.sdk.obvizo.presentation.features.selfie.SelfieContract
import com.sdk.getidlib.presentation.features.signature.SignatureContract
import com.sdk.getidlib.presentation.features.thank_you.ThankYouContract
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingContract
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract

/**
 * Implementations decide how each presenter is built; nothing here requires a fresh instance per
 * call or a shared one.
 */
interface PresentationComponent {

    fun activity(): GetIdContract.Presenter
    /**
     * Front and back document actions share DocumentActionContract.Presenter, so callers can tell
     * them apart only by which method they call.
     */
    fun backDocumentAction(): DocumentActionContract.Presenter
    /**
     * These four document methods return concrete classes rather than interfaces, so swapping an
     * implementation means changing the declared type here too.
     */
    fun backGalleryDocument(): BackGalleryDocumentPresenter
    fun backPhotoDocument(): BackPhotoDocumentPresenter
    /**
     * backPhotoGuideline, frontPhotoGuideline, passportGuideline and selfieGuideline all return
     * BaseGuidelineContract.Presenter, so code typed to that interface can hold any of the four.
     */
    fun backPhotoGuideline(): BaseGuidelineContract.Presenter

    fun choosingDocumentType(): ChoosingDocumentTypeContract.Presenter
    /**
     * contract() returns the consent presenter type, not a general contract object.
     */
    fun contract(): ConsentContract.Presenter
    fun dataCheck(): DataCheckContract.Presenter
    fun formFields(): FormFieldsContract.Presenter
    fun frontDocumentAction(): DocumentActionContract.Presenter
    fun frontGalleryDocument(): FrontGalleryDocumentPresenter
    fun frontPhotoDocument(): FrontPhotoDocumentPresenter
    fun frontPhotoGuideline(): BaseGuidelineContract.Presenter
    fun libraryPhotoDocument(): LibraryPhotoDocumentContract.Presenter
    fun livenessCheck(): LivenessContract.Presenter

    fun loading(): LoadingContract.Presenter
    fun nfc(): NfcContract.Presenter
    fun passportGuideline(): BaseGuidelineContract.Presenter
    fun pickDocumentImage(): PickDocumentImageContract.Presenter
    fun selfie(): SelfieContract.Presenter
    fun selfieGuideline(): BaseGuidelineContract.Presenter
    fun signature(): SignatureContract.Presenter
    fun thankYou(): ThankYouContract.Presenter
    fun videoRecording(): VideoRecordingContract.Presenter
    fun videoRecordingPreview(): VideoRecordingPreviewContract.Presenter
    fun welcome(): WelcomeContract.Presenter

}
