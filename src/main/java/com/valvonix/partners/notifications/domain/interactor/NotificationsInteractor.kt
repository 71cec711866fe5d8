package com.valvonix.partners.notifications.domain.interactor

import com.valvonix.partners.domain.interactor.DateTimeInteractor.mapToDate
import com.valvonix.partners.notifications.domain.entity.Notification
import com.valvonix.partners.notifications.domain.repository.NotificationsRepository
import com.valvonix.partners.services.network.response.NotificationDataResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * The repository keeps its ids and notifications in a companion object, so every instance of this
 * interactor sees the same inbox.
 */
class NotificationsInteractor {

    private val repository = NotificationsRepository()

    val idsNotificationsFlow: StateFlow<List<String>?> = repository.notificationIds

    /**
     * True while any listed notification has no read date; false for an empty or unloaded list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val isExistUnReadNotifications: Flow<Boolean> = idsNotificationsFlow.flatMapLatest { ids ->
        if (ids.isNullOrEmpty()) {
            flowOf(false)
        } else {
            combine(ids.map { repository.getNotificationFlow(it) }) { notifications ->
                notifications.any { it != null && it.read == null }
            }
        }
    }

    /**
     * Loads the first page into the repository. A failed request here or below is logged and
     * leaves the stored notifications as they were.
     */
    suspend fun loadNotifications() {
        repository.loadPagingNotifications()
            .catch { Timber.e(it) }
            .firstOrNull()
            ?.let { response -> repository.addNotificationList(response.data.map { it.toNotification() }) }
    }

    suspend fun markAllNotificationsAsRead() {
        repository.markAllNotificationsAsRead()
            .catch { Timber.e(it) }
            .firstOrNull()
            ?.let { response -> repository.addNotificationList(response.data.map { it.toNotification() }) }
    }

    suspend fun markNotificationAsRead(notificationUid: String) {
        repository.markNotificationAsRead(notificationUid)
            .catch { Timber.e(it) }
            .firstOrNull()
            ?.let { response -> repository.readNotification(response.data.toNotification()) }
    }

    fun getNotificationFlow(notificationId: String): SharedFlow<Notification?> =
        repository.getNotificationFlow(notificationId)

    private fun NotificationDataResponse.toNotification(): Notification = Notification(
        id = id,
        title = attributes.title,
        body = attributes.body,
        read = attributes.readAt.mapToDate(),
        created = attributes.createdAt.mapToDate(),
        updated = attributes.updatedAt.mapToDate(),
        actionUrl = attributes.actionUrl
    )
}
