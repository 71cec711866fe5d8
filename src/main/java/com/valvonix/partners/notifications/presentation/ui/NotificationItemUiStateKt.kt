@file:JvmName("NotificationItemUiStateKt")

package com.valvonix.partners.notifications.presentation.ui

// Placeholder state shown while the notification is loading
val initialNotificationItemUiState = NotificationItemUiState(
    isSkeleton = true,
    notificationId = "",
    title = "XXXXXXXXXXXX",
    body = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX",
    createdFormatted = "XXXXXXXX",
    created = null,
    isRead = true,
    actionUrl = null,
    onClick = {},
)
