/*
 * Turns a notification, serialized into WorkManager input bytes, into a posted system
 * notification. The companion builder serializes a Notification with NotificationDataMapper into a
 * request that needs a network connection. doWork decodes those bytes, records the notification
 * through PushNotificationInteractor, and builds a launch PendingIntent that carries the same
 * bytes and a random id. It then assembles the notification UI, downloading images with Glide and
 * adding document action buttons, and posts it only when POST_NOTIFICATIONS is granted. The one
 * random id is the notify id, the PendingIntent request code and a launch extra.
 */
package com.valvonix.partners.push.presentation.worker

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.valvonix.partners.BuildConfig
import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.push.domain.entity.Notification
import com.valvonix.partners.push.domain.entity.Payload
import com.valvonix.partners.push.domain.interactor.PushNotificationInteractor
import com.valvonix.partners.push.domain.repository.NotificationDataMapper
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Document
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Tag
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit
import timber.log.Timber

class NotificationWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    private val pushNotificationInteractor = PushNotificationInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val notificationDataMapper = NotificationDataMapper()

    /**
     * Returns success with the input data once handelNotification returns, whether the
     * notification was decoded, shown or skipped for lack of permission.
     */
    override suspend fun doWork(): Result {
        handelNotification(inputData)
        return Result.success(inputData)
    }

    private suspend fun handelNotification(inputData: Data) {
        // If the bytes cannot be mapped to a Notification, nothing is stored or shown.
        val notification =
            notificationDataMapper.mapWorkDataToNotification(inputData) ?: return
        pushNotificationInteractor.addPushNotification(notification = notification)

        // Gives an id in 0..9999; for example, a random value of 0.42371 becomes 4237. The id
        // serves as the notify id, as the PendingIntent request code and as the KEY_NOTIFY_ID
        // extra, so the opened screen can refer to this notification.
        val notifyId = (Math.random() * 10_000).toInt()
        val pendingIntentForClickPush = getPendingIntentForClick(inputData, notifyId)
        val notificationBuilder = buildNotificationUi(notification, pendingIntentForClickPush)

        with(NotificationManagerCompat.from(applicationContext)) {
            // When the permission is denied, the notification has already been stored by the call
            // above but is only logged, not posted.
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Timber.d("Missing permission POST_NOTIFICATIONS")
            } else {
                notify(notifyId, notificationBuilder.build())
            }
        }
    }

    private fun getPendingIntentForClick(inputData: Data, notifyId: Int): PendingIntent {

        val launchIntent = applicationContext.packageManager
            .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)?.apply {
                // SINGLE_TOP lets an activity instance already at the top receive the intent
                // through onNewIntent instead of a new instance being created.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Passes the raw serialized bytes rather than a decoded object, so the receiver
                // can decode them with the same mapper.
                putExtras(
                    bundleOf(
                        KEY_NOTIFY_DATA_BYTES to inputData.getByteArray(KEY_NOTIFY_DATA_BYTES),
                        KEY_NOTIFY_ID to notifyId
                    )
                )
            }

        // From Android S a mutability flag must be given explicitly. FLAG_UPDATE_CURRENT replaces
        // the extras of an existing PendingIntent that has the same request code.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    applicationContext,
                    notifyId,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(applicationContext, notifyId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        return pendingIntent
    }

    private fun buildNotificationUi(
        notification: Notification,
        pendingIntentForClickPush: PendingIntent
    ): NotificationCompat.Builder {
        val channelId = applicationContext.getString(R.string.fcm_notification_channel_id)

        // Uses the bundled message sound when its URI resolves and the system default notification
        // sound otherwise.
        val ringtoneUri = resourceInteractor.getRingtoneUri(R.raw.message)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, channelId)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.orange3))
                .setSmallIcon(R.drawable.ic_tool_bar_logo)
                .setContentTitle(notification.title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
                .setContentText(notification.body)
                .setSound(ringtoneUri)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntentForClickPush)

        // Glide blocks the worker's thread here. A failed download only logs, and the notification
        // is shown without a large icon.
        if (notification.largeIconUrl.isNotEmpty()) {
            val bitmap = loadBitmapSync(applicationContext, notification.largeIconUrl)
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
            }
        }

        // Replaces the BigTextStyle set above, so the expanded view shows the picture instead of
        // the long body text.
        if (notification.bigPictureUrl.isNotEmpty()) {
            val bitmap = loadBitmapSync(applicationContext, notification.bigPictureUrl)
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }

        // Only DOCUMENT-tagged notifications with a DocumentPayload get an extra button, and it
        // reuses the click intent, so tapping the button opens the app just as tapping the
        // notification does.
        if (notification.tag == Tag.DOCUMENT) {
            val payload = notification.payload
            if (payload is Payload.DocumentPayload) {
                val document = payload.document

                when (document.messageType) {
                    Document.MessageType.HOURS_24 -> {
                        notificationBuilder.addAction(
                            -1,
                            applicationContext.getString(R.string.push_verification_24_btn),
                            pendingIntentForClickPush
                        )
                    }

                    Document.MessageType.HOURS_72 -> {
                        notificationBuilder.addAction(
                            R.drawable.ic_contact_bottom_menu,
                            applicationContext.getString(R.string.push_verification_72_btn),
                            pendingIntentForClickPush
                        )
                    }

                    else -> Unit
                }
            }
        }

        return notificationBuilder
    }

    /**
     * Blocks the calling thread until Glide delivers the decoded bitmap; any exception during
     * loading yields null.
     */
    private fun loadBitmapSync(context: Context, imageUrl: String): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.d("loadBitmapSync error: $e")
            null
        }
    }

    companion object {
        const val WORK_NAME_NOTIFICATION = "work_name_notification"
        /**
         * The same key names the bytes in the request input, in the worker's read and in the
         * launch intent extras.
         */
        const val KEY_NOTIFY_DATA_BYTES = "notify_data_bytes_key"
        const val KEY_NOTIFY_ID = "notify_id"
        private const val WORK_TAG = "tag_work_notification"

        /**
         * Creates a one-time work request that shows the given notification
         */
        fun builder(notification: Notification): OneTimeWorkRequest {
            // The connection constraint keeps the work from starting until the device is online,
            // which matters because images are fetched from URLs.
            val constraintsBuilder: Constraints.Builder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
            val inputDataBuilder: Data.Builder = Data.Builder()
                .putByteArray(
                    KEY_NOTIFY_DATA_BYTES,
                    NotificationDataMapper()
                        .mapNotificationToBytes(notification)
                )

            return OneTimeWorkRequestBuilder<NotificationWorker>()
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
