/*
 * Turns one Notification into a row UI state and keeps that state live. The state is built once at
 * construction, and afterwards only its read flag follows the source flow for the same id.
 * Clicking marks an unread item read in the background and opens a bottom sheet whose callback
 * hides the sheet and opens any action URL.
 */
package com.valvonix.partners.notifications.presentation.ui

import android.net.Uri
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.notifications.domain.entity.Notification
import com.valvonix.partners.notifications.domain.interactor.NotificationsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class NotificationItemVM(
    private val coroutineScope: CoroutineScope,

    private val notification: Notification,
) {
    private val notificationsInteractor = NotificationsInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * Starts from the placeholder but clears isSkeleton; a null created date gives an empty
     * formatted time, and the item counts as read when its read field is non-null.
     */
    private val _uiStateFlow = MutableStateFlow(
        initialNotificationItemUiState.copy(
            isSkeleton = false,
            notificationId = notification.id,
            title = notification.title,
            body = notification.body,
            createdFormatted = notification.created
                ?.let { with(DateTimeInteractor) { it.toLocalTimeHHmm() } } ?: "",
            created = notification.created,
            isRead = notification.read != null,
            actionUrl = notification.actionUrl,
            onClick = ::click,
        )
    )
    val uiStateFlow = _uiStateFlow.asStateFlow()

    init {
        // Runs after the state flow is initialised, since the collector writes to it.
        subscribeRelatedData()
    }

    private fun click() {
        // Reads the flag from the current state, so already-read items skip the mark-as-read call;
        // isRead is not changed here but waits for the source flow to emit.
        if (!_uiStateFlow.value.isRead) {
            markNotificationAsRead()
        }
        showNotificationBottomSheet()
    }

    private fun markNotificationAsRead() {
        coroutineScope.launch(Dispatchers.IO) {
            notificationsInteractor.markNotificationAsRead(notification.id)
        }
    }

    private fun showNotificationBottomSheet() {
        // The sheet and its callback use this snapshot, so later state updates do not change them.
        val uiState = _uiStateFlow.value
        val screen = BottomSheetScreen.NotificationBottomSheet(
            uiState.title,
            uiState.body,
            uiState.actionUrl,
            {
                coordinatorInteractor.hideBottomSheet()
                // A null or empty URL only closes the sheet.
                uiState.actionUrl?.takeIf { it.isNotEmpty() }?.let { actionUrl ->
                    val action = IAction.Uri(Uri.parse(actionUrl), uiState.title)
                    coordinatorInteractor.doAction(action)
                }
            }
        )
        coordinatorInteractor.showBottomSheet(screen)
    }

    private fun subscribeRelatedData() {
        coroutineScope.launch(Dispatchers.IO) {
            notificationsInteractor.getNotificationFlow(notification.id)
                .collectLatest { notificationFromSource ->
                    if (notificationFromSource != null) {
                        // Null emissions are ignored, and only isRead is replaced; title, body and
                        // time keep their construction values.
                        _uiStateFlow.update { uiState ->
                            uiState.copy(isRead = notificationFromSource.read != null)
                        }
                    }
                }
        }
    }
}
