/*
 * Passes calls straight through to its own PushNotificationRepository. addPushNotification
 * suspends while it hands a notification to the repository, and getPushNotificationFlow returns
 * that repository's SharedFlow for collectors.
 */
package com.valvonix.partners.push.domain.interactor

import androidx.compose.runtime.internal.StabilityInferred

import com.valvonix.partners.push.domain.entity.Notification
import com.valvonix.partners.push.domain.repository.PushNotificationRepository

import kotlinx.coroutines.flow.SharedFlow

@StabilityInferred(parameters = 1)
class PushNotificationInteractor {

    private val pushNotificationRepository = PushNotificationRepository()

    suspend fun addPushNotification(notification: Notification) {
        pushNotificationRepository.addNotification(notification)
    }
    fun getPushNotificationFlow(): SharedFlow<Notification> {
        return pushNotificationRepository.getPushNotificationFlow()
    }
}
