/*
 * Builds the SDK's data repositories from storage, network and service components plus a
 * bot-detection repository, implementing RepositoryComponent. Every method constructs a new
 * repository on each call. What instances share is the state objects taken from storage, the
 * network component and the broadcast manager. Composite repositories such as loadingRepository
 * call the other factory methods, so they get fresh copies of those dependencies rather than ones
 * handed out earlier.
 */
package com.sdk.getidlib.app.di.repository

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.di.service.ServiceComponent
import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.repository.consent.ConsentRepositoryImpl
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepositoryImpl
import com.sdk.obvizo.model.data.repository.document_action.DocumentActionRepositoryImpl
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepositoryImpl
import com.sdk.obvizo.model.data.repository.events.EventsRepositoryImpl
import com.sdk.getidlib.model.data.repository.flow.FlowRepositoryImpl
import com.sdk.getidlib.model.data.repository.form.FormRepositoryImpl
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepositoryImpl
import com.sdk.getidlib.model.data.repository.loading.LoadingRepositoryImpl
import com.sdk.getidlib.model.data.repository.photo.PhotoRepositoryImpl
import com.sdk.getidlib.model.data.repository.setup.SetupRepositoryImpl
import com.sdk.getidlib.model.data.repository.signature.SignatureRepositoryImpl
import com.sdk.getidlib.model.data.repository.thank_you.ThankYouRepositoryImpl
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepositoryImpl

/**
 * botDetectionRepository arrives as a ready instance rather than being built here, so every setup
 * repository receives that same object.
 */
internal class RepositoryModule(
    private val storage: StorageComponent,
    private val networkComponent: NetworkComponent,
    private val service: ServiceComponent,
    private val botDetectionRepository: BotDetectionRepository,
) : RepositoryComponent {
    override fun consentRepository(): ConsentRepositoryImpl =
        ConsentRepositoryImpl(storage.consentState)
    override fun dataCheckRepository(): DataCheckRepositoryImpl =
        DataCheckRepositoryImpl(networkComponent, storage.dataCheckState)
    override fun documentActionRepository(): DocumentActionRepositoryImpl =
        DocumentActionRepositoryImpl(storage.documentActionState)
    /**
     * Photo and signature repositories also receive photoState. When storage returns the same
     * object on each read, as StorageModule does, changes made through one repository are seen by
     * the others.
     */
    override fun documentTypeRepository(): DocumentTypeRepositoryImpl =
        DocumentTypeRepositoryImpl(
            storage.documentTypeState,
            storage.photoState,
            storage.userDataState,
            networkComponent,
        )
    override fun eventsRepository(): EventsRepositoryImpl =
        EventsRepositoryImpl(networkComponent, service.localBroadcast)
    override fun flowRepository(): FlowRepositoryImpl =
        FlowRepositoryImpl(storage.flowState)
    override fun formRepository(): FormRepositoryImpl =
        FormRepositoryImpl(storage.formState)
    /**
     * Calls eventsRepository(), so each liveness repository gets its own new events repository,
     * separate from the one photoRepository creates.
     */
    override fun livenessRepository(): LivenessRepositoryImpl =
        LivenessRepositoryImpl(storage.livenessState, eventsRepository())
    /**
     * Each call builds nine new repositories through the other factory methods, and the
     * livenessRepository and photoRepository calls inside it each add another events repository.
     * The loading repository therefore shares no repository instances with ones obtained
     * separately, only the storage states and network component beneath them.
     */
    override fun loadingRepository(): LoadingRepositoryImpl =
            LoadingRepositoryImpl(
                setupRepository(),
                documentTypeRepository(),
                formRepository(),
                photoRepository(),
                livenessRepository(),
                videoRecordingRepository(),
                dataCheckRepository(),
                signatureRepository(),
                documentActionRepository(),
                networkComponent,
            )
    override fun photoRepository(): PhotoRepositoryImpl =
        PhotoRepositoryImpl(storage.photoState, networkComponent, eventsRepository())
    /**
     * Only setup repositories take the bot-detection repository directly; loading repositories
     * reach it through the new setup repository they build.
     */
    override fun setupRepository(): SetupRepositoryImpl =
        SetupRepositoryImpl(networkComponent, storage.setupState, botDetectionRepository)
    override fun signatureRepository(): SignatureRepositoryImpl =
        SignatureRepositoryImpl(networkComponent, storage.photoState, storage.signatureState)
    override fun thankYouRepository(): ThankYouRepositoryImpl =
        ThankYouRepositoryImpl(storage.thankYouState)
    override fun videoRecordingRepository(): VideoRecordingRepositoryImpl =
        VideoRecordingRepositoryImpl(storage.videoRecordingState, networkComponent)
}
