/*
 * Collects fourteen accessors, one for each repository of a verification flow, so callers get a
 * repository from this component rather than build one themselves. Each repository works on the
 * runtime state objects that StorageComponent holds. For example, SetupRepositoryImpl works on
 * SetupState, and SignatureRepositoryImpl works on both PhotoState and SignatureState, so two
 * repositories can read and write the same state object.
 */
package com.sdk.getidlib.app.di.repository

import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.loading.LoadingRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.thank_you.ThankYouRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository

/**
 * The repositories of a flow.
 */
interface RepositoryComponent {
    fun consentRepository(): ConsentRepository
    fun dataCheckRepository(): DataCheckRepository
    fun documentActionRepository(): DocumentActionRepository
    fun documentTypeRepository(): DocumentTypeRepository
    fun eventsRepository(): EventsRepository
    fun flowRepository(): FlowRepository
    fun formRepository(): FormRepository
    fun livenessRepository(): LivenessRepository
    /**
     * The loading repository sends the collected application in one suspend call and returns the
     * raw Retrofit response, so the caller has to check whether it succeeded.
     */
    fun loadingRepository(): LoadingRepository
    fun photoRepository(): PhotoRepository
    /**
     * In SetupRepositoryImpl, setSetupData has to run before getConfiguration and getTranslations,
     * because those calls read the configuration name and locale that it stores.
     */
    fun setupRepository(): SetupRepository
    /**
     * SignatureRepositoryImpl keeps the signature image in PhotoState rather than SignatureState,
     * so any other user of PhotoState can see and replace that image.
     */
    fun signatureRepository(): SignatureRepository
    fun thankYouRepository(): ThankYouRepository
    fun videoRecordingRepository(): VideoRecordingRepository
}
