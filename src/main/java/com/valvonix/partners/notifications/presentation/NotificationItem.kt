/*
 * Rows of a notification list: either a date header with preformatted text or a single
 * notification.
 */
package com.valvonix.partners.notifications.presentation

sealed class NotificationItem {
    data class Header(val createdFormatted: String): NotificationItem()

    data class Notification(
        val notification: com.valvonix.partners.notifications.domain.entity.Notification
    ): NotificationItem()
}
