/*
 * Keeps push subscription in step with the stored user session. Construction creates the
 * notification channel and starts one collection of session changes on an IO scope. When a session
 * with an access token arrives, it waits for a stored language, then asks Firebase for the current
 * messaging token and queues a subscribe worker if that token differs from the stored one. When a
 * token-bearing session is followed by one without a token, it queues an unsubscribe worker
 * carrying the old access token. Both paths use unique WorkManager jobs with KEEP, so a pending
 * job of the same name is left in place.
 */
package com.valvonix.partners.push.presentation.service

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.push.domain.interactor.NotificationInteractor
import com.valvonix.partners.push.presentation.worker.SubscribeNotificationWorker
import com.valvonix.partners.push.presentation.worker.UnsubscribeNotificationWorker
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import timber.log.Timber

@StabilityInferred(parameters = 0)
internal class FmcTokenService(private val applicationContext: Context) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    /**
     * Lazy, so WorkManager is looked up on the first enqueue rather than during construction.
     */
    private val workManager: WorkManager by lazy { this.getWorkManagerOf() }

    init {
        NotificationInteractor().createNotificationChannelId(applicationContext)

        // Failures in the collection are only logged; the collection then stops.
        CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }.let {
            scope.launch(Dispatchers.IO + it) {
                // scan pairs each session with the one before it. For sessions A then B it yields
                // (null,null), (null,A), (A,B), and drop(1) removes the seed. collectLatest
                // cancels a handler still suspended when a newer pair arrives.
                userDataStoreInteractor
                    .userSessionFlow
                    .distinctUntilChanged()
                    .scan(Pair<UserSession?, UserSession?>(null, null)) { prev, next ->
                        Pair(prev.second, next)
                    }
                    .drop(1)
                    .shareIn(scope, SharingStarted.Eagerly, 1)
                    .collectLatest { (oldSession, newSession) ->
                        if (!newSession?.accessToken.isNullOrEmpty()) {
                            // The language value is discarded; this only suspends until a non-null
                            // language is stored.
                            appDataStoreInteractor
                                .getLanguageFlow()
                                .filterNotNull()
                                .first()

                            // Null here never equals a Firebase token, so subscription goes ahead.
                            val oldFmcToken = appDataStoreInteractor.getFcmToken().firstOrNull()

                            FirebaseMessaging
                                .getInstance()
                                .token
                                .addOnSuccessListener { token ->
                                    Timber.d("Fcm: token $token")
                                    // Runs when the Firebase task completes, outside the
                                    // collecting coroutine, so collectLatest cannot cancel it.
                                    if (oldFmcToken != token) {
                                        sendSubscribeNotification(token)
                                    }
                                }
                        } else if (
                            !oldSession?.accessToken.isNullOrEmpty() &&
                            (newSession?.accessToken.isNullOrEmpty())
                        ) {
                            // For A with token "x" followed by B without one, this queues
                            // unsubscribe("x").
                            unsubscribeNotification(oldSession?.accessToken ?: "")
                        }
                    }
            }
        }
    }

    // region Push token
    /**
     * Отправка токена на сервер
     */
    private fun sendSubscribeNotification(fmcToken: String) = workManager
        .enqueueUniqueWork(
            "SubscriptionNotificationWorkerTag",
            ExistingWorkPolicy.KEEP,
            SubscribeNotificationWorker.builder(fmcToken)
        )


    /**
     * Its name differs from the subscribe job, so both kinds can be pending at once.
     */
    private fun unsubscribeNotification(jwtToken: String) = workManager
        .enqueueUniqueWork(
            "UsSubscriptionNotificationWorkerTag",
            ExistingWorkPolicy.KEEP,
            UnsubscribeNotificationWorker.builder(jwtToken)
        )


    companion object {
        fun FmcTokenService.getWorkManagerOf(): WorkManager =
            WorkManager.getInstance(applicationContext)
    }
}
