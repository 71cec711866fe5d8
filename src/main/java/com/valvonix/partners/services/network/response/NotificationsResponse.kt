/*
 * Wraps a list of notifications held under a top-level data key.
 */
package com.valvonix.partners.services.network.response

data class NotificationsResponse(val data: List<NotificationDataResponse>)
