/*
 * Registers the device's FCM token with the backend for a signed-in user. The companion builder
 * puts the token into input data and requires a network connection. doWork runs on the IO
 * dispatcher: it checks the session and reads the token. It then gathers the timezone offset, the
 * language and the device id, and sends a SubscriptionRequest through NotificationRepository. The
 * token is stored locally only when the response is successful, and each return path reports
 * success to WorkManager.
 */
package com.valvonix.partners.push.presentation.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.push.domain.repository.NotificationRepository
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.DeviceDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.SubscriptionRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class SubscribeNotificationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val notificationRepository = NotificationRepository()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val applicationInteractor = LanguageInteractor()
    private val deviceDataInteractor = DeviceDataStoreInteractor()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val userSession = userDataStoreInteractor.userSession

        // An empty access token means no signed-in session, so the worker finishes without
        // contacting the backend.
        if (userSession.accessToken.isEmpty()) {
            return@withContext Result.success(inputData)
        }

        // A request built without the token key also ends quietly as a success.
        val tokenFCM = inputData.getString(FCM_TOKEN) ?: return@withContext Result.success(inputData)

        // Formats the current moment as the literal UTC followed by the default time zone's
        // offset. Locale.ENGLISH keeps the digits ASCII regardless of the device language.
        val utc = SimpleDateFormat(
            UTC_FORMAT,
            Locale.ENGLISH
        ).format(Date())

        // Suspends until the store emits a non-null language, so the worker waits while no
        // language has been saved.
        val language = appDataStoreInteractor.getLanguageFlow().filterNotNull().first()

        // A missing device id is sent as an empty string rather than aborting the subscription.
        val deviceId = deviceDataInteractor.getDeviceId() ?: ""

        val request = SubscriptionRequest(
            data = SubscriptionRequest.SubscriptionRequestData(
                attributes = SubscriptionRequest.SubscriptionRequestAttributes(
                    fcmToken = tokenFCM,
                    deviceId = deviceId,
                    timezone = utc,
                    locale = Languages.transformLocalToOffice(language)
                )
            )
        )

        Timber.d("firebaseToken:doWork:tokenFCM: $tokenFCM")
        val response = notificationRepository.subscriptions(request)

        Timber.d("firebaseToken:doWork: ${response.isSuccessful}")
        // Saving only on success means that after a failed call, the previously stored token stays
        // in place.
        if (response.isSuccessful) {
            appDataStoreInteractor.setFcmToken(tokenFCM)
        }

        return@withContext Result.success(inputData)
    }

    companion object {
        const val WORK_TAG = "SubscriptionNotificationWorkerTag"

        private const val FCM_TOKEN = "fcm_token"
        /**
         * The quotes make UTC a literal prefix, and ZZZZZ inserts the zone offset after it.
         */
        private const val UTC_FORMAT = "'UTC'ZZZZZ"

        /**
         * Builds a tagged one-time request whose work starts only when the device is connected,
         * with linear backoff at the default delay.
         */
        fun builder(token: String): OneTimeWorkRequest {
            val inputDataBuilder = Data.Builder()
                .putString(FCM_TOKEN, token)

            val constraintsBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)

            return OneTimeWorkRequestBuilder<SubscribeNotificationWorker>()
                .addTag(WORK_TAG)
                .setConstraints(constraintsBuilder.build())
                .setInputData(inputDataBuilder.build())
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }
    }
}
