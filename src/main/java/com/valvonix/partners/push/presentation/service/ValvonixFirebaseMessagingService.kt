package com.valvonix.partners.push.presentation.service

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.valvonix.partners.push.domain.repository.NotificationDataMapper
import com.valvonix.partners.push.presentation.worker.NotificationWorker
import com.valvonix.partners.push.presentation.worker.SubscribeNotificationWorker
import com.valvonix.partners.services.local_store.repository.DeviceStoreRepository
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ValvonixFirebaseMessagingService : FirebaseMessagingService() {
    private val notificationDataMapper = NotificationDataMapper()

    /**
     * Lazy because the service has no application context until the system attaches it, so the
     * lookup must wait for first use.
     */
    private val workManager: WorkManager by lazy { this.getWorkManagerOf() }

    // region Push notification
    /**
     * Дополнение сообщения
     */
    @ExperimentalCoroutinesApi
    private fun sendNotification(remoteMessage: RemoteMessage) {
        // Если маркер appsflyer
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            // Uninstall-tracking pushes carry this key and are dropped here: no notification and
            // no worker.
            return
        }

        // A null mapping result enqueues nothing. Each message gets its own work, so a newer one
        // neither cancels nor chains onto an unfinished one.
        notificationDataMapper
            .mapRemoteMessageToNotification(remoteMessage)
            ?.let { notificationCampaignModel ->
                workManager.enqueue(NotificationWorker.builder(notificationCampaignModel))
            }
    }
    // endregion

    // region Push token
    /**
     * Отправка токена на сервер
     */
    private fun sendRegistrationToServer(token: String) = Timber.d("firebaseToken: $token").run {
        DeviceStoreRepository(application)

        // REPLACE supersedes any unfinished work with this name. The same name is
        // used in FmcTokenService, so both share one queue slot.
        workManager.enqueueUniqueWork(
            "SubscriptionNotificationWorkerTag",
            ExistingWorkPolicy.REPLACE,
            SubscribeNotificationWorker.builder(token)
        )
    }
    // endregion

    override fun onMessageReceived(remoteMessage: RemoteMessage) = sendNotification(remoteMessage)

    override fun onNewToken(token: String) {
        // Only IllegalArgumentException is caught; any other exception escapes and skips the
        // AppsFlyer update below.
        try {
            sendRegistrationToServer(token)
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e).run {
                Timber.e(e)
            }
        }

        // Runs even when the subscription step threw IllegalArgumentException.
        AppsFlyerLib
            .getInstance()
            .updateServerUninstallToken(applicationContext, token)
    }

    companion object {
        private fun ValvonixFirebaseMessagingService.getWorkManagerOf(): WorkManager =
            WorkManager.getInstance(applicationContext)
    }
}
