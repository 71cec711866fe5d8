/*
 * Holds the home screen's state as a StateFlow and turns the screen's taps and layout reports into
 * interactor calls. Construction starts an initial load and several collectors in the given scope,
 * each on the IO dispatcher. Partner emissions replace the state wholesale, while onboarding
 * scroll targets and the unread flag patch single fields. Layout callbacks from the initial state
 * forward measured positions to the onboarding interactor, and each partner emission must carry
 * them and the click callbacks over, or the screen would lose them. Onboarding is offered through
 * a bottom sheet whenever a stored flag asks for it, and starting or closing it clears that flag.
 */
package com.valvonix.partners.home.presentation

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.CopyInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.onboarding.entity.DisplayType
import com.valvonix.partners.domain.onboarding.interactor.OnBoardingInteractor
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.front_page.interactor.FrontPageInteractor
import com.valvonix.partners.home.domain.entity.CooperationModel
import com.valvonix.partners.home.domain.interactor.PartnerInteractor
import com.valvonix.partners.notifications.domain.interactor.NotificationsInteractor
import com.valvonix.partners.push.domain.interactor.PushNotificationInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The caller owns the scope, and every coroutine here is launched in it, so cancelling it stops
 * all collectors and any pending writes to stored flags.
 */
internal class HomeScreenVM(val viewModelScope: CoroutineScope) {

    /**
     * The internal interactors can be reached by code in the same module outside this class; the
     * rest stay private.
     */
    internal val identifyUserInteractor = IdentifyUserInteractor()
    internal val partnerInteractor = PartnerInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val onBoardingInteractor=OnBoardingInteractor()
    private val userDataStoreInteractor=UserDataStoreInteractor()
    internal val notificationsInteractor= NotificationsInteractor()
    private val pushNotificationInteractor = PushNotificationInteractor()
    /**
     * No constructor call here: the object itself is assigned, not a new instance.
     */
    internal val userAuthorisedInteractor= UserAuthorisedInteractor
    private val resourceInteractor= ResourceInteractor()
    private val copyInteractor= CopyInteractor()
    internal val frontPageInteractor=FrontPageInteractor()

    /**
     * The initial state carries only the layout callbacks, and every other field keeps the default
     * of HomeScreenUiState until the first partner emission.
     */
    private val _uiState = MutableStateFlow(initLayoutUiState())
    /**
     * A read-only view, since only this class writes through _uiState.
     */
    val uiState: StateFlow<HomeScreenUiState> = _uiState

    init {
        // The initial load runs alongside the collectors below, and because this is not a refresh
        // the user name is fetched too.
        fetchData(
            isRefresh = false
        )
        viewModelScope.launch(Dispatchers.IO){
            // An error is logged and ends this collector, so later partner data no longer reaches
            // the state. The copy callbacks read _uiState.value when they are tapped, so they copy
            // the code and link current at that moment rather than those of this emission.
            partnerInteractor.getPartner()
                .catch { Timber.e(it) }
                .collect { partnerState->
                    _uiState.update {
                        // Each partner emission replaces the whole state: only the refresh flag,
                        // the layout callbacks and these click callbacks are carried over on top
                        // of partnerState.
                        partnerState.copy(
                            isRefresh = it.isRefresh,
                            isLoading = false,
                            isExistUnReadNotifications = it.isExistUnReadNotifications,
                            onScrollTo = it.onScrollTo,
                            setNavBarHeight = it.setNavBarHeight,
                            setVisibleHeight = it.setVisibleHeight,
                            onLayoutCoordinatesLisense = it.onLayoutCoordinatesLisense,
                            onLayoutCoordinatesPartnerCode = it.onLayoutCoordinatesPartnerCode,
                            onLayoutCoordinatesRegistrations = it.onLayoutCoordinatesRegistrations,
                            onLayoutCoordinatesPayoutsRow = it.onLayoutCoordinatesPayoutsRow,
                            onLayoutCoordinatesPayouts = it.onLayoutCoordinatesPayouts,
                            onLayoutCoordinatesTransfer = it.onLayoutCoordinatesTransfer,
                            onLayoutCoordinatesWithdrawal = it.onLayoutCoordinatesWithdrawal,
                            onPullToRefresh = ::onPullToRefresh,
                            onClickProfile = ::onClickProfile,
                            onClickSearchClients = ::onClickSearchClients,
                            onClickNewClientsIcon = ::onClickNewClientsIcon,
                            onClickStatusValueIcon = ::onClickStatusValueIcon,
                            onClickNotification = ::onClickNotifications,
                            onClickHistory = ::onClickHistory,
                            onClickTransfer = ::onClickTransfer,
                            onClickWithdrawal = ::onClickWithdrawal,
                            onShare = ::onShare,
                            onCopyPartnerCode = { copyText(_uiState.value.partnerCode) },
                            onCopyPartnerLink = { copyText(_uiState.value.partnerLink) }
                        )
                    }
                }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Only the current stored value is read, not later changes. For example, stored true
            // gives SUBSEQUENT, while false or null gives FIRST_TIME.
            val isShowed = userDataStoreInteractor.isShowedOnboardingOnHome.firstOrNull()
            val type = if (isShowed == true) DisplayType.SUBSEQUENT else DisplayType.FIRST_TIME
            // Every true emission offers the onboarding again with the same type; starting or
            // closing the offer turns the flag off.
            userDataStoreInteractor.isNeedToShowedOnboardingOnHome.collect {isNeedShow->
                if (isNeedShow == true) coordinatorInteractor.showBottomSheet(
                    BottomSheetScreen.OnBoardingHomeStart(type, { onStartOnboarding(type) }, ::onCloseOnboarding)
                )
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each onboarding step that needs the pane scrolled sends the target position.
            onBoardingInteractor.scrollEvent.collect { scrollPos ->
                _uiState.update { bd -> bd.copy(onScrollTo = scrollPos) }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Only this field changes, and each partner emission copies it across, so a partner
            // update does not reset the bell.
            notificationsInteractor.isExistUnReadNotifications.collect { isExist->
                _uiState.update { bd->
                    bd.copy(
                        isExistUnReadNotifications = isExist
                    )
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A push received while Home is open reloads the inbox, so the bell shows it unread.
            pushNotificationInteractor.getPushNotificationFlow().collect {
                // The result is not used here, because the bell updates through the
                // isExistUnReadNotifications collector above.
                notificationsInteractor.loadNotifications()
            }
        }

    }

    private fun onPullToRefresh() {
        // Setting isRefresh before the load shows the spinner at once. Partner emissions arriving
        // during the load keep it, since they copy isRefresh from the current state.
        _uiState.update { bd ->
            bd.copy(
                isRefresh = true
            )
        }
        // onFinish is called once every load has completed, whether it succeeded or failed.
        fetchData(
            isRefresh = true,
            onFinish = {
                //The function turns off the pull refresh
                _uiState.update { bd ->
                    bd.copy(
                        isRefresh = false
                    )
                }
            }
        )
    }

    /**
     * With the defaults this is an initial load with no completion action.
     */
    private fun fetchData(
        isRefresh: Boolean = false,
        onFinish: () -> Unit = {}
    ) {
        // A refresh keeps the user name already loaded.
        viewModelScope.launch(Dispatchers.IO) {
            // The Job is not kept, so pulling again before a load ends starts a second load beside
            // the first.
            fetchDataCoroutine(onFinished = onFinish, vm = this@HomeScreenVM, skipUserName = isRefresh)
        }
    }

    internal suspend fun loadFirstPart() {
        // Only the first emission is awaited and its value is dropped. A failure is logged and
        // yields null, so the caller carries on instead of throwing.
        partnerInteractor.fetchPartner().catch { Timber.e(it) }.firstOrNull()
    }

    private fun initLayoutUiState(): HomeScreenUiState {
        // Each callback passes a value reported by the layout straight to the onboarding
        // interactor and does not touch the state.
        return HomeScreenUiState(
            setNavBarHeight = { onBoardingInteractor.setNavbarHeight(it) },
            setVisibleHeight = { onBoardingInteractor.setVisibleHeight(it) },
            onLayoutCoordinatesLisense = { onBoardingInteractor.setLisenseStep(it) },
            onLayoutCoordinatesPartnerCode = { onBoardingInteractor.setPartnerCodeStep(it) },
            onLayoutCoordinatesRegistrations = { onBoardingInteractor.setRegistrationsStep(it) },
            onLayoutCoordinatesPayoutsRow = { onBoardingInteractor.setPayoutsRowStep(it) },
            onLayoutCoordinatesPayouts = { onBoardingInteractor.setPayoutsStep(it) },
            onLayoutCoordinatesTransfer = { onBoardingInteractor.setTransferStep(it) },
            onLayoutCoordinatesWithdrawal = { onBoardingInteractor.setWithdrawalStep(it) }
        )
    }

    //--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS

    private fun onClickNewClientsIcon() {
        // The new-clients sheet opens regardless of the cooperation model.
        coordinatorInteractor.showBottomSheet(
            bottomSheetScreen = BottomSheetScreen.AgentNewClients
        )
    }

    private fun onClickSearchClients() {
        coordinatorInteractor.showBottomSheet(
            bottomSheetScreen = BottomSheetScreen.SearchClient
        )
    }

    private fun onClickStatusValueIcon() {
        // The sheet is picked from the cooperation model in the current state, so AGENT opens
        // trade volume and WEBMASTER opens the level sheet.
        when (_uiState.value.cooperationModel) {
            CooperationModel.AGENT -> {
                coordinatorInteractor.showBottomSheet(
                    bottomSheetScreen = BottomSheetScreen.AgentTradeVolume
                )
            }
            CooperationModel.WEBMASTER -> {
                coordinatorInteractor.showBottomSheet(
                    bottomSheetScreen = BottomSheetScreen.WebMasterLevel
                )
            }
            // A tap does nothing for this model.
            CooperationModel.NO_LISENSE -> {
            }
        }
    }

    private fun onStartOnboarding(type: DisplayType) {
        // Closing first hides the start sheet and clears the need flag before the onboarding steps
        // begin, so the collector in init does not offer the sheet again over them.
        onCloseOnboarding()
        onBoardingInteractor.startMainOnboarding(type)
        // The write is not awaited. The offer type was fixed when the collector in init started,
        // so this only changes the type chosen at the next construction.
        viewModelScope.launch(Dispatchers.IO) { userDataStoreInteractor.setShowedOnboardingOnHome() }
    }

    private fun onCloseOnboarding() {
        coordinatorInteractor.hideBottomSheet()
        // With the flag false, the collector in init shows nothing until a true value is stored
        // again.
        viewModelScope.launch(Dispatchers.IO) { userDataStoreInteractor.setNeedToShowOnboardingOnHome(false) }
    }

    private fun onShare() {
        coordinatorInteractor.showBottomSheet(
            bottomSheetScreen = BottomSheetScreen.SharePartnerCodeLink
        )
    }

    private fun copyText(text: String) {
        copyInteractor.copyText(text)
        // The toast text comes from a string resource, so it follows the app's locale.
        coordinatorInteractor.doAction(IAction.Toast(resourceInteractor.getStringResource(R.string.copied_to_clipboard)))
    }

    private fun onClickProfile() {
        // This and the following navigation callbacks open full screens through add, while the
        // sheet callbacks above use showBottomSheet.
        coordinatorInteractor.add(
            screen = ComposeScreen.Profile
        )
    }
    private fun onClickNotifications(){
        coordinatorInteractor.add(
            screen = ComposeScreen.Notifications
        )
    }
    private fun onClickHistory(){
        coordinatorInteractor.add(
            screen = ComposeScreen.TransactionHistory
        )
    }
    private fun onClickWithdrawal(){
        coordinatorInteractor.add(
            screen = ComposeScreen.Withdrawal
        )
    }
    private fun onClickTransfer(){
        coordinatorInteractor.add(
            screen = ComposeScreen.Transfer
        )
    }
}
