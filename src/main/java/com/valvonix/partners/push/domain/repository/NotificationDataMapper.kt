/*
 * Converts push notification data from several sources into Notification entities, and turns
 * Notification entities back into bytes. A Firebase RemoteMessage's data map becomes JSON, which
 * Gson parses into NotificationRaw. That is then mapped with a tag-specific Payload, and the
 * message's notification block supplies a campaign id and fallback title and body. Notifications
 * are stored as JSON bytes under "notify_data_bytes_key" so they can travel in an Intent extra or
 * WorkManager Data, and are read back from there. An Intent without those bytes can still yield a
 * Notification built from loose extras; the parse failures caught here end in null or an
 * UnprocessedPayload rather than an exception.
 */
package com.valvonix.partners.push.domain.repository

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Data
import com.valvonix.partners.push.domain.entity.Notification
import com.valvonix.partners.push.domain.entity.Payload
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Account
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Document
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.FinanceOperation
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.NotificationRaw
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Tag
import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.VerifyDocument
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@SuppressLint("BinaryOperationInTimber")
@StabilityInferred(parameters = 1)
class NotificationDataMapper {

    /**
     * Decodes JSON written by mapNotificationToBytes; malformed JSON is logged and gives null
     * instead of propagating.
     */
    private fun mapNotificationJsonToNotification(notifyRawData: String): Notification? {
        return try {
            Gson().fromJson(notifyRawData, Notification::class.java)
        } catch (e: JsonSyntaxException) {
            Timber.d("mapWorkJsonToNotification error: $e")
            null
        }
    }

    /**
     * Title, body and action URL keep their nulls, but missing icon and picture URLs become "", so
     * those two fields are never null here; the payload and the inbox uid are both derived from
     * the same payloadRaw.
     */
    private fun mapNotificationRawToNotification(
        notificationRaw: NotificationRaw,
        campaignId: String?
    ): Notification {
        return Notification(
            mapPayloadRawToPayload(notificationRaw.tag, notificationRaw.payloadRaw),
            notificationRaw.title,
            notificationRaw.body,
            notificationRaw.tag,
            campaignId,
            notificationRaw.actionUrl,
            mapPayloadRawToInboxMsgUid(notificationRaw.payloadRaw),
            notificationRaw.largeIconUrl ?: "",
            notificationRaw.bigPictureUrl ?: ""
        )
    }

    /**
     * Returns "" whenever the uid cannot be read: a null payload, text that is not a JSON object
     * (a bare number payload such as "42" throws JSONException), or a missing "inbox_msg_uid" key,
     * since getString throws for absent keys.
     */
    private fun mapPayloadRawToInboxMsgUid(payloadRaw: String?): String {
        return try {
            payloadRaw?.let { JSONObject(it).getString("inbox_msg_uid") }
        } catch (e: JSONException) {
            Timber.d("mapPayloadRawToInboxMsgUid error: $e")
            ""
        } ?: ""
    }

    /**
     * Every branch falls back to UnprocessedPayload carrying the same uid, so callers always
     * receive a Payload; a null or unlisted tag goes straight to the else branch.
     */
    private fun mapPayloadRawToPayload(tag: Tag?, payloadRaw: String?): Payload {
        val uid = mapPayloadRawToInboxMsgUid(payloadRaw)

        return when (tag) {
            Tag.ARTICLE -> {
                try {
                    // ARTICLE payloads are a bare number: "42" gives OnePost(42, uid), "abc"
                    // throws NumberFormatException and a null payload hits the elvis, both ending
                    // in UnprocessedPayload.
                    payloadRaw?.let { Payload.OnePost(it.toLong(), uid) }
                        ?: Payload.UnprocessedPayload(uid)
                } catch (e: NumberFormatException) {
                    Payload.UnprocessedPayload(uid)
                }
            }

            Tag.ARTICLES -> {
                try {
                    val dataJson = payloadRaw?.let { JSONObject(it) }
                    // ARTICLES payloads are a JSON object: {"id":"7"} gives OnePost(7, uid); a
                    // missing id makes optString return "", toLongOrNull gives null and the result
                    // is UnprocessedPayload.
                    dataJson?.optString("id")?.toLongOrNull()?.let { id ->
                        Payload.OnePost(id, uid)
                    } ?: Payload.UnprocessedPayload(uid)
                } catch (_: NumberFormatException) {
                    Payload.UnprocessedPayload(uid)
                } catch (_: JSONException) {
                    Payload.UnprocessedPayload(uid)
                }
            }

            Tag.VERIFICATION -> {
                try {
                    // Gson returns null for a null payload string, which the elvis turns into
                    // UnprocessedPayload, as in the branches below.
                    Gson().fromJson(payloadRaw, VerifyDocument::class.java)?.let {
                        Payload.VerDoc(it, uid)
                    } ?: Payload.UnprocessedPayload(uid)
                } catch (_: JsonSyntaxException) {
                    Payload.UnprocessedPayload(uid)
                }
            }

            // Trade warnings and financial operations share the FinanceOperation payload shape and
            // both become FinOperation.
            Tag.TRADE_WARNING, Tag.FINANCIAL_OPERATION -> {
                try {
                    Gson().fromJson(payloadRaw, FinanceOperation::class.java)?.let {
                        Payload.FinOperation(it, uid)
                    } ?: Payload.UnprocessedPayload(uid)
                } catch (_: JsonSyntaxException) {
                    Payload.UnprocessedPayload(uid)
                }
            }

            Tag.ACCOUNT_GROUP_REQUEST -> {
                try {
                    Gson().fromJson(payloadRaw, Account::class.java)?.let {
                        Payload.AccountPayload(it, uid)
                    } ?: Payload.UnprocessedPayload(uid)
                } catch (_: JsonSyntaxException) {
                    Payload.UnprocessedPayload(uid)
                }
            }

            Tag.DOCUMENT -> {
                try {
                    Gson().fromJson(payloadRaw, Document::class.java)?.let {
                        Payload.DocumentPayload(it, uid)
                    } ?: Payload.UnprocessedPayload(uid)
                } catch (_: JsonSyntaxException) {
                    Payload.UnprocessedPayload(uid)
                }
            }

            else -> {
                Payload.UnprocessedPayload(uid)
            }
        }
    }

    /**
     * Matches enum names case-insensitively, so "article" and "ARTICLE" both give Tag.ARTICLE; a
     * null or unknown tag gives null.
     */
    private fun mapTagRawToTag(tagRaw: String?): Tag? {
        return Tag.entries.find {
            it.name.lowercase() == tagRaw?.lowercase()
        }
    }

    /**
     * Text without the prefix is returned unchanged, so any notification tag becomes the campaign
     * id.
     */
    private fun parseCampaignId(txt: String?): String? {
        return txt?.removePrefix("campaign_collapse_key_")
    }

    fun mapIntentToNotification(intent: Intent?): Notification? {
        // Serialized bytes take priority; String(it) uses the platform default charset, matching
        // toByteArray in mapNotificationToBytes.
        val notificationFromBytes: Notification? = intent?.extras
            ?.getByteArray("notify_data_bytes_key")
            ?.let { String(it) }
            ?.let { mapNotificationJsonToNotification(it) }

        // The loose-extras path runs only when no bytes were found or they failed to parse.
        val notificationFromRaw: Notification? = if (notificationFromBytes == null) {
            val tag = intent?.extras?.getString("tag")?.let { mapTagRawToTag(it) }
            val payload = intent?.extras?.getString("payload")
            val campaignId = intent?.extras?.getString("gcm.n.analytics_data")
            val actionUrl = intent?.extras?.getString("action_url")
            // A Notification needs at least a recognised tag or a non-empty action URL; without
            // either the Intent is treated as not a push.
            if (tag == null && actionUrl.isNullOrEmpty()) {
                null
            } else {
                Notification(
                    mapPayloadRawToPayload(tag, payload),
                    null,
                    null,
                    tag,
                    campaignId,
                    actionUrl,
                    mapPayloadRawToInboxMsgUid(payload),
                    "",
                    ""
                )
            }
        } else {
            null
        }

        // At most one of the two values is non-null, so this picks whichever path succeeded.
        return notificationFromBytes ?: notificationFromRaw
    }

    fun mapNotificationToBytes(notification: Notification): ByteArray {
        return Gson().toJson(notification).toByteArray()
    }

    /**
     * Each step passes null forward, so a failure at any stage yields null: data map to JSON, JSON
     * to NotificationRaw, NotificationRaw to Notification, then empty body and title are filled in
     * from the notification block.
     */
    fun mapRemoteMessageToNotification(remoteMessage: RemoteMessage): Notification? {
        return try {
            remoteMessage.data.let { data ->
                JSONObject(data).toString()
            }
        } catch (_: JsonParseException) {
            null
        }?.let { json ->
            try {
                Gson().fromJson(json, NotificationRaw::class.java)
            } catch (_: JsonSyntaxException) {
                null
            }
        }?.let { notificationRaw ->
            mapNotificationRawToNotification(
                notificationRaw,
                remoteMessage.notification?.tag?.let { parseCampaignId(it) }
            )
        }?.let { notification ->
            remoteMessage.notification?.body?.takeIf { parsedRawBody ->
                // replace only when the parsed body is null or empty
                // and the remote message body is not empty
                notification.body.isNullOrEmpty() && parsedRawBody.isNotEmpty()
            }?.let { bodyToReplace ->
                notification.copy(body = bodyToReplace)
            } ?: notification
        }?.let { notification ->
            remoteMessage.notification?.title?.takeIf { parsedRawTitle ->
                notification.title.isNullOrEmpty() && parsedRawTitle.isNotEmpty()
            }?.let { titleToReplace ->
                notification.copy(title = titleToReplace)
            } ?: notification
        }
    }

    /**
     * Same decode as the Intent bytes path, but with no fallback to other keys when the bytes are
     * absent.
     */
    fun mapWorkDataToNotification(workerData: Data): Notification? {
        return workerData.getByteArray("notify_data_bytes_key")
            ?.let { String(it) }
            ?.let { mapNotificationJsonToNotification(it) }
    }
}
