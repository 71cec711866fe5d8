/*
 * Holds one parsed push notification: its typed payload, optional display text, tag, campaign and
 * link, and required inbox and image fields.
 */
package com.valvonix.partners.push.domain.entity

import com.valvonix.partners.push.domain.repository.remote.model.notification.raw.Tag

data class Notification(
    val payload: Payload,
    val title: String?,
    val body: String?,
    val tag: Tag?,
    val campaignId: String?,
    val actionUrl: String?,
    val inboxMsgUid: String,
    val largeIconUrl: String,
    val bigPictureUrl: String,
)
