/*
 * Builds and holds the SDK's component graph from one Context. The init block creates the bot
 * detection repository, then the storage, network, service and repository components, each built
 * from those made before it. presentation and ciceroneNavigation are created lazily on first
 * access, so presentation reads repository only after init has finished. clean calls only the
 * storage component and leaves the other components in place.
 */
package com.sdk.obvizo.app.di

import android.app.Application
import android.content.Context
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.di.network.NetworkModule
import com.sdk.getidlib.app.di.presentation.PresentationComponent
import com.sdk.getidlib.app.di.presentation.PresentationModule
import com.sdk.getidlib.app.di.repository.RepositoryComponent
import com.sdk.getidlib.app.di.repository.RepositoryModule
import com.sdk.getidlib.app.di.service.ServiceComponent
import com.sdk.getidlib.app.di.service.ServiceModule
import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.app.di.storage.StorageModule
import com.sdk.getidlib.app.navigation.CiceroneNavigation
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepositoryImpl

class DI(context: Context) {

    private val storage: StorageComponent
    private val network: NetworkComponent
    val repository: RepositoryComponent
    private val service : ServiceComponent

    private val botDetectionRepository: BotDetectionRepositoryImpl

    val presentation: PresentationComponent by lazy {
        PresentationModule(
            repository.setupRepository(),
            repository.flowRepository(),
            repository.loadingRepository(),
            repository.consentRepository(),
            repository.formRepository(),
            repository.documentTypeRepository(),
            repository.photoRepository(),
            repository.videoRecordingRepository(),
            repository.livenessRepository(),
            repository.dataCheckRepository(),
            repository.signatureRepository(),
            repository.documentActionRepository(),
            repository.thankYouRepository(),
            storage.preferences
        )
    }

    val ciceroneNavigation: CiceroneNavigation by lazy {
        CiceroneNavigation()
    }

    init {
        // The as cast throws ClassCastException if applicationContext is not an Application.
        val applicationContext = context.applicationContext as Application
        botDetectionRepository = BotDetectionRepositoryImpl(applicationContext)
        storage = StorageModule(context)
        // Network takes storage and the bot detection repository, so both are created above it.
        network = NetworkModule(storage, botDetectionRepository)
        service = ServiceModule(context)
        // Repository comes last because it takes storage, network, service and bot detection.
        repository = RepositoryModule(storage, network, service, botDetectionRepository)
    }

    fun clean(){
        storage.clean()
    }
}
