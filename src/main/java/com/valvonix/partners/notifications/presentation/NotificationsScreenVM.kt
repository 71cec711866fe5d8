/*
 * Holds the notifications screen state as one StateFlow. At construction it puts the back,
 * pull-to-refresh and read-all callbacks into that state, then starts two collectors in the given
 * scope. One collector turns each non-null list of notification ids into items grouped by date and
 * sets the loading and empty flags. The other collector shows the read-all button only while
 * unread notifications exist and the list of ids is non-empty. Refresh and read-all launch
 * interactor calls in the same scope.
 */
package com.valvonix.partners.notifications.presentation

import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.notifications.domain.entity.Notification
import com.valvonix.partners.notifications.domain.interactor.NotificationsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class NotificationsScreenVM(
    private val coroutineScope: CoroutineScope,
) {
    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val notificationsInteractor: NotificationsInteractor = NotificationsInteractor()

    private val _uiStateFlow: MutableStateFlow<NotificationsMainScreenUiState> =
        MutableStateFlow(initialNotificationsMainScreenUiState)

    val uiStateFlow: StateFlow<NotificationsMainScreenUiState> = _uiStateFlow.asStateFlow()

    init {
        // Every later state change also goes through copy, so these callbacks stay in the state.
        _uiStateFlow.update {
            it.copy(
                onPullToRefresh = ::onPullToRefresh,
                onClickBack = ::back,
                onClickReadAll = ::markAllNotificationsAsRead,
            )
        }
        subscribeRelatedData()
    }

    private fun back() {
        coordinatorInteractor.onBack()
    }

    private fun markAllNotificationsAsRead() {
        coroutineScope.launch {
            notificationsInteractor.markAllNotificationsAsRead()
        }
    }

    private fun onPullToRefresh() {
        // The flag is set before the launch so the refresh indicator shows at once, and it is
        // cleared only after loading returns.
        _uiStateFlow.update { it.copy(isRefresh = true) }
        coroutineScope.launch {
            notificationsInteractor.loadNotifications()
            _uiStateFlow.update { it.copy(isRefresh = false) }
        }
    }

    private fun subscribeNotificationIds() {
        coroutineScope.launch {
            // A null list of ids is skipped, so isLoading stays true until the first real list
            // arrives. collectLatest cancels a mapping that is still suspended when newer ids come
            // in.
            notificationsInteractor.idsNotificationsFlow
                .filterNotNull()
                .collectLatest { notificationIds ->
                    _uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            isShowEmptyScreen = notificationIds.isEmpty(),
                            notificationItems = mapIdsToItems(notificationIds),
                        )
                    }
                }
        }
    }

    private fun subscribeIsVisibleButtonRealAll() {
        coroutineScope.launch {
            // combine emits only after both flows have emitted once. A null list counts as empty.
            // For example, unread true with ids [] hides the button.
            combine(
                notificationsInteractor.isExistUnReadNotifications,
                notificationsInteractor.idsNotificationsFlow,
            ) { isUnread, ids ->
                isUnread && ids?.isNotEmpty() == true
            }.collectLatest { isVisible ->
                _uiStateFlow.update {
                    it.copy(isVisibleButtonReadAll = isVisible)
                }
            }
        }
    }

    // Groups notifications by date: a header is inserted whenever the date changes
    private suspend fun mapIdsToItems(notificationIds: List<String>): List<NotificationItem> {
        var lastDate: String? = null
        // Only the first value of each notification's flow is used. A notification whose flow ends
        // without a value is left out.
        return notificationIds.fold(mutableListOf()) { acc, id ->
            val notification: Notification = notificationsInteractor.getNotificationFlow(id).firstOrNull() ?: return@fold acc

            val currentDate: String? = notification.created?.let { with(DateTimeInteractor) { it.toStringForUi2() } }

            // With dates A, A, B the result is Header A, N1, N2, Header B, N3. A missing creation
            // date gives null, so each undated notification gets its own header with empty text.
            val isNewDate: Boolean = lastDate == null || lastDate != currentDate
            if (isNewDate) {
                lastDate = currentDate
                acc.add(
                    element = NotificationItem.Header(
                        createdFormatted = notification.created?.let { with(DateTimeInteractor) { it.toStringForUi2() } }.orEmpty(),
                    )
                )
            }
            acc.add(
                element = NotificationItem.Notification(
                    notification = notification,
                )
            )
            acc
        }
    }

    private fun subscribeRelatedData() {
        subscribeNotificationIds()
        subscribeIsVisibleButtonRealAll()
    }
}
