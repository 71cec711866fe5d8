/*
 * Builds and maintains the bottom navigation bar's state for a Compose screen: which tabs appear,
 * which one is selected, and whether the More tab shows an informer dot. State lives in a single
 * StateFlow that several coroutines started in init update concurrently. One coroutine rebuilds
 * the tab list whenever authorisation changes. Two coroutines drive the More informer from
 * different sources depending on the MORE_ADMIN_PARTNER feature flag. Item builders attach click
 * handlers that push screens through the coordinator.
 */
package com.valvonix.partners.common.bottom_nav_bar

import androidx.compose.ui.layout.LayoutCoordinates

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.more.custom.domain.interactor.CustomMenuInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * The caller owns coroutineScope; every collector launched here lives until that scope is
 * cancelled. This class never changes outerUiState, so the selected tab is fixed for the life of
 * this instance.
 */
class BottomNavBarVM(
    outerUiState: BottomNavBarOuterUiState,
    private val coroutineScope: CoroutineScope
) {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val checkUpdateInteractor = CheckUpdateInteractor
    private val customMenuInteractor = CustomMenuInteractor()

    /**
     * Starts with no items and no informer; the bar stays empty until the authorisation flow emits
     * true.
     */
    private val _uiStateFlow: MutableStateFlow<BottomNavBarUiState> =
        MutableStateFlow(initUiState(outerUiState))
    val uiStateFlow: StateFlow<BottomNavBarUiState> = _uiStateFlow.asStateFlow()


    /**
     * init must come after the state flow declarations, because the launched collectors read
     * uiStateFlow.value and write _uiStateFlow.
     */
    init {
        subscribeRelatedData()
        subscribeIsShowMoreInformer()
    }

    private fun initUiState(outerUiState: BottomNavBarOuterUiState) = BottomNavBarUiState(
        outerUiState = outerUiState,
        isShowMoreInformer = false,
        items = emptyList()
    )

    private fun isAvailableHomeOnboarding() = false

    private fun isCurrentScreenNoMatchToCurrentItem(clickedItem: BottomNavBarItem) = false

    private fun onClickHome() {
        coordinatorInteractor.add(ComposeScreen.HomeScreen, true)
    }

    private fun onClickChat() {
        coordinatorInteractor.add(ComposeScreen.ChatScreen())
    }

    private fun onClickMore() {
        coordinatorInteractor.add(ComposeScreen.MoreCustomScreen())
    }

    /**
     * Each builder resolves its title through resourceInteractor when the list is built, and
     * always returns an unselected item with no informer; callers apply selection and the informer
     * with copy.
     */
    private fun chatItem() =
        BottomNavBarItemUiState(
            itemType = BottomNavBarItem.Chat,
            enabled = true,
            isSelected = false,
            iconResId = R.drawable.ic_ds_message,
            title = resourceInteractor.getStringResource(R.string.chat),
            testTag = "BottomNavBar.Item.Chat",
            contentDescription = "Chat tab",
            isShowInformer = false,
            onClick = ::onClickChat
        )

    /**
     * The layout callback is attached only when isAvailableHomeOnboarding returns true; otherwise
     * onLayoutCoordinates is null.
     */
    private fun moreItem() =
        BottomNavBarItemUiState(
            itemType = BottomNavBarItem.More,
            enabled = true,
            isSelected = false,
            iconResId = R.drawable.ic_ds_more,
            title = resourceInteractor.getStringResource(R.string.more),
            testTag = "BottomNavBar.Item.More",
            contentDescription = "More tab",
            isShowInformer = false,
            onClick = ::onClickMore,
            onLayoutCoordinates = if (isAvailableHomeOnboarding()) ::onLayoutCoordinatesMore else null
        )

    private fun homeItem() =
        BottomNavBarItemUiState(
            itemType = BottomNavBarItem.Home,
            enabled = true,
            isSelected = false,
            iconResId = R.drawable.ic_ds_logo,
            title = resourceInteractor.getStringResource(R.string.home),
            testTag = "BottomNavBar.Item.Home",
            contentDescription = "Home tab",
            isShowInformer = false,
            onClick = ::onClickHome
        )

    private fun onLayoutCoordinatesMore(layoutCoordinates: LayoutCoordinates) {
    }
    private fun onLayoutCoordinatesTrade(layoutCoordinates: LayoutCoordinates) {
    }

    private fun reportsItem() =
        BottomNavBarItemUiState(
            itemType = BottomNavBarItem.Reports,
            enabled = true,
            isSelected = false,
            iconResId = R.drawable.ic_ds_document,
            title = resourceInteractor.getStringResource(R.string.reports),
            testTag = "BottomNavBar.Item.Reports",
            contentDescription = "Reports tab",
            isShowInformer = false,
            onClick = ::onClickReports
        )


    private fun onClickReports() {
        coordinatorInteractor.add(ComposeScreen.Reports)
    }

    /**
     * Items are ordered Home, Reports, Chat, More. Only the item whose type equals currentTab is
     * marked selected; for example, currentTab = Chat selects only the third item. If currentTab
     * matches none of the four types, no item is selected.
     */
    private fun getItemsForAuth(): List<BottomNavBarItemUiState> {
        return buildList {
            add(
                homeItem().copy(isSelected = uiStateFlow.value.outerUiState.currentTab == BottomNavBarItem.Home)
            )
            add(
                reportsItem().copy(isSelected = uiStateFlow.value.outerUiState.currentTab == BottomNavBarItem.Reports)
            )
            add(
                chatItem().copy(isSelected = uiStateFlow.value.outerUiState.currentTab == BottomNavBarItem.Chat)
            )
            add(
                moreItem().copy(isSelected = uiStateFlow.value.outerUiState.currentTab == BottomNavBarItem.More)
            )
        }
    }

    /**
     * collectLatest cancels any rebuild still running when authorisation emits again. When the
     * user is not authorised the list is empty, so a stored informer flag has nothing to apply to
     * until items return.
     */
    private fun subscribeRelatedData() {
        coroutineScope.launch {
            userAuthorisedInteractor.isUserAuthorisedFlow().collectLatest { isUserAuthorised ->
                val items =
                    if (isUserAuthorised) getItemsForAuth() else emptyList()
                // Freshly built items always carry isShowInformer = false. Re-applying the
                // stored state flag keeps the dot from disappearing when auth re-emits.
                _uiStateFlow.update {
                    it.copy(
                        items = changeMoreInformer(
                            items,
                            it.isShowMoreInformer
                        )
                    )
                }
            }
        }
    }

    fun subscribeIsShowMoreInformer() {
        // Without the admin menu the informer follows app updates and the dot feature
        coroutineScope.launch {
            // collectLatest cancels the inner combine collection whenever the admin flag emits
            // again. When the flag turns true, this block does nothing and the second coroutine
            // takes over, so only one source drives the informer at a time.
            allowedFeaturesInteractor.isAllowedFeatureFlow(AllowedFeatures.MORE_ADMIN_PARTNER)
                .collectLatest { isAllowedMoreAdmin ->
                    if (!isAllowedMoreAdmin) {
                        // combine emits only after both flows have each emitted at least once.
                        // After that, the dot shows if either is true; for example, no update
                        // available but the dot feature allowed gives true.
                        combine(
                            checkUpdateInteractor.isAvailableUpdate(),
                            allowedFeaturesInteractor.isAllowedFeatureFlow(AllowedFeatures.MORE_DOT_PARTNER)
                        ) { isAvailableUpdate, isAllowedMoreDotPartner ->
                            isAvailableUpdate || isAllowedMoreDotPartner
                        }.collectLatest { isShowInformer ->
                            _uiStateFlow.update {
                                it.copy(
                                    isShowMoreInformer = isShowInformer,
                                    items = changeMoreInformer(it.items, isShowInformer)
                                )
                            }
                        }
                    }
                }
        }
        // With the admin menu the informer follows the custom menu
        coroutineScope.launch {
            // This coroutine is the counterpart of the one above. It collects the custom menu's
            // informer flow only while the admin flag is true, and a false emission cancels that
            // collection.
            allowedFeaturesInteractor.isAllowedFeatureFlow(AllowedFeatures.MORE_ADMIN_PARTNER)
                .collectLatest { isAllowedMoreAdmin ->
                    if (isAllowedMoreAdmin) {
                        customMenuInteractor.isShowMoreInformerFlow()
                            .collectLatest { isShowInformer ->
                                _uiStateFlow.update {
                                    it.copy(
                                        isShowMoreInformer = isShowInformer,
                                        items = changeMoreInformer(it.items, isShowInformer)
                                    )
                                }
                            }
                    }
                }
        }
    }

    /**
     * Returns a new list in the same order. Only items of type More get their isShowInformer
     * replaced, and all other items are passed through unchanged. An empty input gives an empty
     * list. For example, [Home, Reports, Chat, More] with true changes only the fourth item.
     */
    private fun changeMoreInformer(
        items: List<BottomNavBarItemUiState>,
        isShowMoreInformer: Boolean
    ): List<BottomNavBarItemUiState> {
        // Capacity is preset to the input size because the output always has exactly as many items
        // as the input.
        val result = ArrayList<BottomNavBarItemUiState>(items.size)
        items.forEach {
            result.add(
                if (it.itemType == BottomNavBarItem.More) {
                    it.copy(isShowInformer = isShowMoreInformer)
                }else {
                    it
                }
            )
        }
        return result
    }
}
