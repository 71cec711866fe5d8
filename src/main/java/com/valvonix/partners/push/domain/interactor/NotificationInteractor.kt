/*
 * Turns a tapped push notification's launch intent into navigation, and creates the channel that
 * such notifications use. processedNotificationNav cancels the shown notification by the id in the
 * intent extras and maps the intent to a Notification with NotificationDataMapper. If the
 * notification has an action URL, it marks the inbox message as read and returns a single URI
 * action. Otherwise it returns a back stack of screens chosen from the tag and payload, or null
 * for no navigation. createNotificationChannelId should run before notifications are posted on
 * that channel.
 */
package com.valvonix.partners.push.domain.interactor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.coordinator.INavigation
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.notifications.domain.interactor.NotificationsInteractor
import com.valvonix.partners.notifications.domain.repository.NotificationsRepository
import com.valvonix.partners.push.domain.entity.Notification
import com.valvonix.partners.push.domain.entity.Payload
import com.valvonix.partners.push.domain.repository.NotificationDataMapper
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Document
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.FinanceOperation
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Tag
import com.valvonix.partners.services.local_store.repository.AppDataStoreRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class NotificationInteractor {

    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val identifyUserInteractor = IdentifyUserInteractor()
    private val notificationsInteractor = NotificationsInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val appDataStoreRepository = AppDataStoreRepository()
    private val notificationDataMapper = NotificationDataMapper()
    private val notificationsRepository = NotificationsRepository()

    /**
     * Parses the whole URL into one Uri action labelled with the notification title; Uri.parse
     * does not validate, so a malformed URL still yields an action.
     */
    private fun handleNotificationActionUrl(title: String, actionUrl: String): List<IAction> {
        val actionUri = Uri.parse(actionUrl)

        val actions = listOf(IAction.Uri(actionUri, title))

        return actions
    }

    /**
     * Returns screens in back-stack order, with the first entry at the base; null means no
     * navigation, including when the notification or its tag is null.
     */
    private suspend fun handleNotificationPayload(notification: Notification?): List<ComposeScreen>? {
        notification ?: return null // If the notification is null, we do nothing

        return when (notification.tag ?: return null) {
            Tag.TRADE_WARNING,
            Tag.FINANCIAL_OPERATION -> {
                // For both tags, the chat opens only for a FinOperation payload tagged as an
                // unfinished payment; any other payload type fails the safe cast and gives null.
                val op = (notification.payload as? Payload.FinOperation)?.finOperation
                if (op?.tag == FinanceOperation.Tag.FINANCIAL_UNFINISHED_PAYMENT) {
                    listOf(ComposeScreen.ChatScreen())
                } else null
            }

            Tag.VERIFICATION ->
                if (userAuthorisedInteractor.isUserAuthorised()) listOf(ComposeScreen.Profile)
                else null

            Tag.DOCUMENT -> {
                val payload = notification.payload as? Payload.DocumentPayload ?: return null

                // A message type other than HOURS_24 or HOURS_72 falls through to null.
                when (payload.document.messageType) {
                    // The checks run in order and the first match wins. For example, an authorised
                    // user with document opening available and no customer agreement required gets
                    // [HomeScreen, Profile, DocumentVerify].
                    Document.MessageType.HOURS_24 -> when {
                        !userAuthorisedInteractor.isUserAuthorised() -> null

                        !identifyUserInteractor.checkOpenDocumentAvailable() ->
                            listOf(ComposeScreen.HomeScreen, ComposeScreen.Profile)

                        identifyUserInteractor.checkDocumentCustomerAgreementRequired() ->
                            listOf(
                                ComposeScreen.HomeScreen,
                                ComposeScreen.Profile,
                                ComposeScreen.ClientAgreement,
                            )

                        else -> listOf(
                            ComposeScreen.HomeScreen,
                            ComposeScreen.Profile,
                            ComposeScreen.DocumentVerify,
                        )
                    }

                    // Unlike HOURS_24, this branch does not check whether the user is authorised.
                    Document.MessageType.HOURS_72 -> listOf(
                        ComposeScreen.HomeScreen,
                        ComposeScreen.ChatScreen()
                    )

                    else -> null
                }
            }

            else -> null
        }
    }

    fun createNotificationChannelId(
        applicationContext: Context,
    ) {
        // Notification channels exist only from API 26, so on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelId =
                applicationContext.getString(R.string.fcm_notification_channel_id)

            // Falls back to the system default notification sound when the bundled raw sound
            // cannot be resolved.
            val soundUri =
                resourceInteractor.getRingtoneUri(R.raw.message)
                    ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationManager = NotificationManagerCompat.from(applicationContext)

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            val channel = NotificationChannel(
                notificationChannelId,
                resourceInteractor.getStringResource(R.string.fcm_notification_channel_description),
                NotificationManager.IMPORTANCE_HIGH,
            )

            // The sound has to be set before the channel is created, because Android ignores later
            // sound changes on an existing channel.
            channel.setSound(soundUri, audioAttributes)

            notificationManager.createNotificationChannel(channel)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun processedNotificationNav(
        intent: Intent?,
    ): List<INavigation>? {
        // Extract notification ID from intent extras and cancel the notification if present
        val extras = intent?.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, so any intent that has extras leads to a
            // cancel call.
            val notifyId = extras.getInt("notify_id")
            val notificationManagerCompat: NotificationManagerCompat =
                NotificationManagerCompat.from(appDataStoreRepository.context)
            notificationManagerCompat.cancel(notifyId)
        }

        val notification: Notification? = notificationDataMapper.mapIntentToNotification(intent)
        val actionUrl: String? = notification?.actionUrl

        if (notification != null && !actionUrl.isNullOrEmpty()) {
            // Suspends until the read mark finishes on the IO dispatcher; runCatching swallows any
            // failure so that navigation still proceeds.
            withContext(Dispatchers.IO) {
                runCatching {
                    notificationsInteractor.markNotificationAsRead(
                        notification.payload.inboxMessageUid
                    )
                }
            }
            // toString() gives the text "null" when the title is null.
            val title: String = notification.title.toString()

            return handleNotificationActionUrl(title, actionUrl)
        }

        // Also reached when the action URL is null or empty, or when mapping produced no
        // notification, in which case the result is null.
        return handleNotificationPayload(notification)
    }
}
