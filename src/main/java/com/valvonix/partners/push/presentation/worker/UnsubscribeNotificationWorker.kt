/*
 * Runs a one-time background job that asks the server to cancel this device's push subscription.
 * builder() stores the JWT in the request's input data, tags the request, requires a connected
 * network and sets a linear backoff. doWork() reads the token back, adds the "Bearer " prefix,
 * gets the device id and calls the repository on the IO dispatcher.
 */
package com.valvonix.partners.push.presentation.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.valvonix.partners.push.domain.repository.NotificationRepository
import com.valvonix.partners.services.local_store.interactor.DeviceDataStoreInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UnsubscribeNotificationWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val notificationRepository = NotificationRepository()

    override suspend fun doWork(): ListenableWorker.Result {
        return withContext(Dispatchers.IO) {
            // If the token is missing, the header is "Bearer " with nothing after it. If the
            // device id is missing, an empty string is sent.
            val jwtToken = "Bearer " + (inputData.getString(DATA_KEY_JWT_TOKEN) ?: "")
            val deviceId = DeviceDataStoreInteractor().getDeviceId() ?: ""
            val response = notificationRepository.unsubscriptions(jwtToken, deviceId)
            // The response status only decides whether a debug line is logged. The work returns
            // success with its input data either way.
            if (response.isSuccessful){
                Timber.d("unsubscription notification is ok")
            }
            ListenableWorker.Result.success(inputData)
        }
    }

    companion object {
        const val WORK_TAG = "UsSubscriptionNotificationWorkerTag"
        private const val DATA_KEY_JWT_TOKEN = "jwt_token"

        /**
         * With a linear policy and a 30000 ms base, WorkManager waits 30 s, then 60 s, then 90 s
         * before each retry.
         */
        fun builder(jwtToken: String): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(UnsubscribeNotificationWorker::class.java)
                .addTag(WORK_TAG)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(
                    Data.Builder()
                        .putString(DATA_KEY_JWT_TOKEN, jwtToken)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                .build()
    }
}
