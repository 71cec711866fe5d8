/*
 * Wraps a single notification held under a top-level data key.
 */
package com.valvonix.partners.services.network.response

data class NotificationResponse(val data: NotificationDataResponse)
