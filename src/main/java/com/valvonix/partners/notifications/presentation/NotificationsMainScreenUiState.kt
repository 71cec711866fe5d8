/*
 * Immutable snapshot of what the notifications screen shows: loading and display flags, the list
 * of header and notification items, and the callbacks for back, read-all and pull-to-refresh.
 */
package com.valvonix.partners.notifications.presentation

public data class NotificationsMainScreenUiState(
    public val isLoading: Boolean,
    public val isRefresh: Boolean,
    public val onPullToRefresh: () -> Unit,
    public val isSkeleton: Boolean,
    public val isError: Boolean,
    public val isShowEmptyScreen: Boolean,
    public val notificationItems: List<NotificationItem>,
    public val isVisibleButtonReadAll: Boolean,
    public val onClickBack: () -> Unit,
    public val onClickReadAll: () -> Unit,
)
