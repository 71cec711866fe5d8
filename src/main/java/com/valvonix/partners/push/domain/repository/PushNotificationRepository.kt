/*
 * Process-wide channel for incoming push notifications. The flow lives in the companion object, so
 * every instance shares it: what one instance emits reaches collectors obtained from any other
 * instance.
 */
package com.valvonix.partners.push.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.push.domain.entity.Notification
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 1)
class PushNotificationRepository {

    companion object {
        /**
         * No replay and no buffer: emit suspends until every current collector takes the value,
         * and a value emitted with no collectors is dropped.
         */
        private val mutablePushNotificationFlow = MutableSharedFlow<Notification>()
    }

    suspend fun addNotification(notification: Notification) {
        mutablePushNotificationFlow.emit(notification)
    }

    /**
     * Read-only view, so collectors cannot emit.
     */
    fun getPushNotificationFlow(): SharedFlow<Notification> {
        return mutablePushNotificationFlow.asSharedFlow()
    }
}
