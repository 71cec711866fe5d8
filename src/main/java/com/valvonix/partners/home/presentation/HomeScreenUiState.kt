/*
 * Holds one immutable snapshot of the home screen: display strings, loading and visibility flags,
 * the list of recent registrations, and the callbacks the UI invokes for clicks, copying, sharing,
 * pull-to-refresh and layout reporting. Because it is a data class, an updated state comes from
 * copy() with only the changed properties. Equality covers every constructor property, and lambdas
 * compare by reference, so passing a new lambda instance makes two otherwise identical states
 * unequal.
 */
package com.valvonix.partners.home.presentation

import com.valvonix.partners.domain.onboarding.entity.ViewData
import com.valvonix.partners.home.domain.entity.CooperationModel
import com.valvonix.partners.home.presentation.view.LastRegistrationsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * The defaults describe the state before data arrives: isLoading is true, the copy button is
 * DISABLE, and the texts are placeholders. The two icon handlers and onScrollTo default to null
 * rather than a no-op, so a consumer can tell an unset value from one that does nothing.
 */
data class HomeScreenUiState(
    val isRefresh: Boolean = false,
    val onPullToRefresh: () -> Unit = {},
    val isLoading: Boolean = true,
    val userName: String = "",
    val cooperationModel: CooperationModel = CooperationModel.NO_LISENSE,
    val isHideShareCode: Boolean = true,
    val licenceName: String = "loading...",
    val walletText: String = "",
    val walletAmountText: String = "$000",
    val isWalletLoading: Boolean = false,
    val totalAmountLabel: String = "Total---",
    val totalAmountText: String = "$ 0.0",
    val todayAmountLabel: String = "Today---",
    val todayAmountText: String = "$ 0.0",
    val countNewClientsLabel: String = "Cew clients",
    val countNewClientsText: String = "000",
    val onClickNewClientsIcon: (() -> Unit)? = null,
    val onClickStatusValueIcon: (() -> Unit)? = null,
    val statusLabel: String = "status",
    val statusText: String = "Start",
    val partnerCode: String = "",
    val partnerLink: String = "",
    val onCopyPartnerCode: () -> Unit = {},
    val onCopyPartnerLink: () -> Unit = {},
    val onShare: () -> Unit = {},
    val btnCopyState: ButtonState = ButtonState.DISABLE,
    val lastRegistrations: List<LastRegistrationsUiState> = emptyList(),
    val onClickSearchClients: () -> Unit = {},
    val onClickHistory: () -> Unit = {},
    val onClickTransfer: () -> Unit = {},
    val onClickWithdrawal: () -> Unit = {},
    val onClickProfile: () -> Unit = {},
    val setNavBarHeight: (Int) -> Unit = {},
    val setVisibleHeight: (Int) -> Unit = {},
    val onLayoutCoordinatesLisense: (layout: ViewData) -> Unit = {},
    val onLayoutCoordinatesPartnerCode: (layout: ViewData) -> Unit = {},
    val onLayoutCoordinatesRegistrations: (layout: ViewData) -> Unit = {},
    val onLayoutCoordinatesPayoutsRow: (layout: ViewData) -> Unit = {},
    val onLayoutCoordinatesPayouts: (layout: ViewData) -> Unit = {},
    val onLayoutCoordinatesTransfer: (layout: ViewData) -> Unit = {},
    val onLayoutCoordinatesWithdrawal: (layout: ViewData) -> Unit = {},
    val onScrollTo: Int? = null,
    val onClickNotification: () -> Unit = {},
    val isExistUnReadNotifications: Boolean = false
)
