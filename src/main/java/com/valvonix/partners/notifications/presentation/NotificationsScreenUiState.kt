/*
 * Three ready-made screen states. Each has the same five items, one header followed by four
 * notifications built from empty strings and null fields. Each callback is an empty lambda that
 * does nothing. The three states differ only in the skeleton flag, the header text and whether the
 * read-all button is visible.
 */
package com.valvonix.partners.notifications.presentation

import com.valvonix.partners.notifications.domain.entity.Notification

/**
 * Starting state: isSkeleton is true, so the five items serve as placeholder rows with a fixed
 * filler header, and the read-all button stays hidden. Loading, refresh, error and empty-screen
 * flags are all false.
 */
val initialNotificationsMainScreenUiState =
    NotificationsMainScreenUiState(
        isLoading = false,
        isRefresh = false,
        onPullToRefresh = {},
        isSkeleton = true,
        isError = false,
        isShowEmptyScreen = false,
        notificationItems =
            listOf(
                NotificationItem.Header(
                    createdFormatted = "XXXXXXXXXXX"
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                )
            ),
        isVisibleButtonReadAll = false,
        onClickBack = {},
        onClickReadAll = {}
    )

/**
 * Filled variant: isSkeleton is false, the header carries real formatted text and the read-all
 * button is visible, while the four notifications still hold only empty values.
 */
val testNotificationsMainScreenUiState =
    NotificationsMainScreenUiState(
        isLoading = false,
        isRefresh = false,
        onPullToRefresh = {},
        isSkeleton = false,
        isError = false,
        isShowEmptyScreen = false,
        notificationItems =
            listOf(
                NotificationItem.Header(
                    createdFormatted = "2 сентября, 2024"
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                )
            ),
        isVisibleButtonReadAll = true,
        onClickBack = {},
        onClickReadAll = {}
    )

/**
 * Identical to the initial state except that isVisibleButtonReadAll is true, so the skeleton can
 * be checked with the read-all button shown.
 */
val testNotificationsMainScreenUiStateSkeleton =
    NotificationsMainScreenUiState(
        isLoading = false,
        isRefresh = false,
        onPullToRefresh = {},
        isSkeleton = true,
        isError = false,
        isShowEmptyScreen = false,
        notificationItems =
            listOf(
                NotificationItem.Header(
                    createdFormatted = "XXXXXXXXXXX"
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                ),
                NotificationItem.Notification(
                    Notification("", "", "", null, null, null, null)
                )
            ),
        isVisibleButtonReadAll = true,
        onClickBack = {},
        onClickReadAll = {}
    )
