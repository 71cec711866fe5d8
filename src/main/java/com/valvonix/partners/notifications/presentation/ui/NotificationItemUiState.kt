/*
 * Holds everything one notification row needs to render, including a placeholder flag and its
 * click callback.
 */
package com.valvonix.partners.notifications.presentation.ui

import java.util.Date

data class NotificationItemUiState(
    val isSkeleton: Boolean,
    val notificationId: String,
    val title: String,
    val body: String,
    val createdFormatted: String,
    val created: Date?,
    val isRead: Boolean,
    val actionUrl: String?,
    val onClick: () -> Unit,
)
