/*
 * Fetches notification pages and read-state changes as flows from the inherited api, and keeps an
 * in-memory cache in the companion object that every instance shares. The cache pairs an ordered
 * id list with one state flow per id. addNotificationList fills both, and getNotificationFlow
 * hands out those flows, creating an empty one if it is asked first so that later values still
 * reach its subscribers.
 */
package com.valvonix.partners.notifications.domain.repository

import com.valvonix.partners.notifications.domain.entity.Notification
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiNotification
import com.valvonix.partners.services.network.response.NotificationResponse
import com.valvonix.partners.services.network.response.NotificationsResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class NotificationsRepository: NetworkRepository<ApiNotification>(ApiNotification::class.java) {

    fun loadPagingNotifications(): Flow<NotificationsResponse> {
        // First page, 20 items per page
        return api.loadPagingNotifications(1L, 20)
    }

    fun markAllNotificationsAsRead(): Flow<NotificationsResponse> {
        return api.markAllNotificationsAsRead()
    }

    fun markNotificationAsRead(notificationUid: String): Flow<NotificationResponse> {
        return api.markNotificationAsRead(notificationUid)
    }

    companion object {
        /**
         * Null until a list is first stored, so observers can tell not-loaded from an empty list.
         */
        private val notificationsIds = MutableStateFlow<List<String>?>(null)

        private val notificationMapStore =
            ConcurrentHashMap<String, MutableStateFlow<Notification?>>()
    }

    val notificationIds: StateFlow<List<String>?> = notificationsIds

    val notificationMap: Map<String, MutableStateFlow<Notification?>> = notificationMapStore

    private fun addNotification(notification: Notification) {
        // A flow already stored under this id receives the new value; otherwise one is created.
        notificationMapStore.getOrPut(notification.id) { MutableStateFlow(null) }.value = notification
    }

    suspend fun addNotificationList(
        notificationList: List<Notification>
    ) {
        // Ids are published before their flows are filled, so a collector reacting to new ids may
        // briefly read null or older values.
        notificationsIds.emit(notificationList.map { it.id })

        for (notification in notificationList) {
            addNotification(notification)
        }
    }

    fun getNotificationFlow(notificationId: String): SharedFlow<Notification?> {
        val result = notificationMapStore[notificationId]
        return if (result != null) {
            result.asSharedFlow()
        } else {
            // putIfAbsent returns any flow that another caller stored meanwhile, so concurrent
            // requests for one id share a single flow.
            val newMutableSharedFlow = MutableStateFlow<Notification?>(null)
            (notificationMapStore.putIfAbsent(notificationId, newMutableSharedFlow)
                ?: newMutableSharedFlow).asSharedFlow()
        }
    }

    suspend fun readNotification(notification: Notification) {
        // Only refreshes an id that is already cached; unknown ids are ignored, not added.
        notificationMapStore[notification.id]?.emit(notification)
    }
}
