/*
 * Holds one notification's text, optional action link and nullable read, created and updated
 * timestamps.
 */
package com.valvonix.partners.notifications.domain.entity

import java.util.Date

data class Notification(
    val id: String,
    val title: String,
    val body: String,
    val read: Date?,
    val created: Date?,
    val updated: Date?,
    val actionUrl: String?
)
