package com.valvonix.partners.home.presentation

import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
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

internal class HomeScreenVM(val viewModelScope: CoroutineScope) {

    private val identifyUserInteractor = IdentifyUserInteractor()
    private val partnerInteractor = PartnerInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val onBoardingInteractor=OnBoardingInteractor()
    private val userDataStoreInteractor=UserDataStoreInteractor()
    private val notificationsInteractor= NotificationsInteractor()
    /**
     * This is referenced without a constructor call, unlike the other interactors, which are
     * created for each view model.
     */
    private val userAuthorisedInteractor= UserAuthorisedInteractor
    private val resourceInteractor= ResourceInteractor()
    private val copyInteractor= CopyInteractor()
    private val frontPageInteractor=FrontPageInteractor()

    private val _uiState = MutableStateFlow(initLayoutUiState())
    val uiState: StateFlow<HomeScreenUiState> = _uiState

    init {
        fetchData(
            isRefresh = false
        )
        // All collectors run on IO; update applies each change atomically, so concurrent writers
        // do not lose updates to one another.
        viewModelScope.launch(Dispatchers.IO){
            partnerInteractor.partner
                .catch { Timber.e(it) }
                .collect { partnerState->
                    _uiState.update {
                        // Each partner emission replaces the whole state: the previous value in
                        // the lambda is ignored, and only these five callbacks are attached again
                        // on top of partnerState.
                        partnerState.copy(
                            pullToRefreshRef = ::onPullToRefresh,
                            onClickProfile = ::onClickProfile,
                            onClicSearchClients = ::onClickSearchClients,
                            onClickNewClientsIcon = ::onClickNewClientsIcon,
                            onClickCurrentCommissionIcon = ::onClickStatusValueIcon
                        )
                    }
                }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The stored flag is read once here, so the display type stays fixed for as long as
            // this collector runs. A missing value counts as first time.
            val isShowed = userDataStoreInteractor.isShowedOnboardingOnHome.firstOrNull()
            val type = if (isShowed == true) DisplayType.SUBSEQUENT else DisplayType.FIRST_TIME
            // Every true emission checks the layout again with the same type, and every false
            // emission resets onboarding.
            userDataStoreInteractor.isNeedToShowedOnboardingOnHome.collect {isNeedShow->
                if (isNeedShow) onBoardingInteractor.checkLayoutVosition(type) else onBoardingInteractor.reset()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Only PartnerCodeAnimationState events are handled; any other scroll event is
            // ignored.
            onBoardingInteractor.scrollEvent.collect {
                (it as? OnBoardingViewModel.OnBoardingViewState.PartnerCodeAnimationState)?.let{
                    scrollEvent->
                    when(scrollEvent){
                        is OnBoardingViewModel.OnBoardingViewState.PartnerCodeAnimationState.Start->{
                            // The scroll target is read from the home base step when the event
                            // arrives, as the pair (scrollPos, offset).
                            _uiState.update { bd->
                                bd.copy(
                                    isStickyHeaderAnimation = true,
                                    scrollTo = Pair(
                                        userDataStoreInteractor.getHomeBaseStep().value.scrollOption.scrollPos,
                                        userDataStoreInteractor.getHomeBaseStep().value.scrollOption.offset
                                    )
                                )
                            }
                        }
                        is OnBoardingViewModel.OnBoardingViewState.PartnerCodeAnimationState.Reset->{
                            // Clearing scrollTo drops the target, so it is not applied again after
                            // the animation stops.
                            _uiState.update { bd->
                                bd.copy(
                                    isStickyHeaderAnimation = false,
                                    scrollTo = null
                                )
                            }
                        }
                        else->{}
                    }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            notificationsInteractor.isExistUnReadNotifications.collect { isExist->
                _uiState.update { bd->
                    bd.copy(
                        isExistUnreadMessages = isExist
                    )
                }
            }
        }

    }

    private fun onPullToRefresh() {
        _uiState.update { bd ->
            bd.copy(
                isRefresh = true
            )
        }
        // onFinish is called only from the Data branch, either after a successful update or after
        // logging a failure. Loading and Unauthorized never call it, so isRefresh stays true on
        // those paths.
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

    private fun fetchData(
        isRefresh: Boolean = false,
        onFinish: () -> Unit = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            identifyUserInteractor.identifyUser(true).collect { resp->
                when (resp) {
                    is Response.Data<Result<IdentifyUserResp>> -> {
                        //user logged in
                        if (resp.data.isSuccess) {
                            // With a successful but null result the state is not touched and
                            // onFinish is not called.
                            resp.data.getOrNull()?.let { identifyUserResp->
                                _uiState.update { bd ->
                                    bd.copy(
                                        refCode = identifyUserResp.referralCode,
                                        balance = "${(identifyUserResp.partner?.balance ?: 0.0)} USD",
                                        referralEarnings = "${(identifyUserResp.partner?.referralEarnings
                                            ?: 0.0)} USD",
                                        newClientsCount = (identifyUserResp.partner?.newClients
                                            ?: 0L).toString(),
                                        newClientsCountUnseen = identifyUserResp.partner
                                            ?.takeIf {
                                                // The unseen label appears only when newClients is
                                                // above zero and seenNewClients is exactly false; a
                                                // null seen flag shows no label. For example, 3
                                                // unseen clients gives "3 " followed by the
                                                // home_screen_new string.
                                                identifyUserResp.partner.newClients != null &&
                                                        identifyUserResp.partner.newClients > 0L &&
                                                        identifyUserResp.seenNewClients == false}
                                            ?.let {
                                                "${identifyUserResp.partner.newClients} ${resourceInteractor.getString(
                                                    R.string.home_screen_new)}"
                                            },
                                        currentCommissionRate = identifyUserResp.partner?.getCurrentCommission()
                                            .let { value->
                                                if(value==null){
                                                    "${copyInteractor.getText(Copy.Partner.NoData)} %"
                                                }else {
                                                    "$value %"
                                                }
                                            },
                                        cash = "${identifyUserResp.partner?.cash ?: 0.0} USD"
                                    )
                                }
                                onFinish()
                            }
                        } else {
                            Timber.e(resp.data.exceptionOrNull())
                            onFinish()
                        }
                    }
                    Response.Loading -> {
                        // During a pull-to-refresh the spinner is already showing, so
                        // isFirstRefresh is set only for the initial load.
                        if (!isRefresh) {
                            //The first down when the screen turned on
                            _uiState.update { bd ->
                                bd.copy(
                                    isFirstRefresh = true
                                )
                            }
                        }
                    }
                    Response.Unauthorized -> {
                        // An unauthorized response is reported only on the initial load; during a
                        // refresh it is ignored.
                        if (!isRefresh) {
                            userAuthorisedInteractor.notifyUserUnauthorized()
                        }
                    }
                }
            }
        }
    }

    private fun initLayoutUiState(): HomeScreenUiState {
        // The initial state hands layout measurements to the onboarding interactor. The partner
        // collector does not attach these lambdas again.
        return HomeScreenUiState(
            navbarHeight = { onBoardingInteractor.setNavbarHeight(it) },
            visibleHeight = { onBoardingInteractor.setVisibleHeight(it) },
            lisenseStep = { onBoardingInteractor.setLisenseStep(it) },
            partnerCodeStep = { onBoardingInteractor.setPartnerCodeStep(it) },
            registrationsStep = { onBoardingInteractor.setRegistrationsStep(it) },
            payoutRowStep = { onBoardingInteractor.setPayoutsRowStep(it) },
            payoutsStep = { onBoardingInteractor.setPayoutsStep(it) },
            transferStep = { onBoardingInteractor.setTransferStep(it) },
            withdrawalStep = { onBoardingInteractor.setWithdrawalStep(it) }
        )
    }

    //--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS--CALLBACKS

    private fun onClickNewClientsIcon() {
        coordinatorInteractor.showBottomSheet(
            type = BottomSheetScreen.AgentNewClients
        )
    }

    private fun onClickSearchClients() {
        coordinatorInteractor.showBottomSheet(
            type = BottomSheetScreen.SearchClient
        )
    }

    private fun onClickStatusValueIcon() {
        // This reads whichever cooperationModel the latest state holds, so it depends on the last
        // partner emission.
        when (_uiState.value.cooperationModel) {
            CooperationModel.AGENT -> {
                coordinatorInteractor.showBottomSheet(
                    type = BottomSheetScreen.AgentTradeVolume
                )
            }
            CooperationModel.WEBMASTER -> {
                coordinatorInteractor.showBottomSheet(
                    type = BottomSheetScreen.WebMasterLevel
                )
            }
            // No bottom sheet opens for this model.
            CooperationModel.NO_LISENSE -> {
            }
        }
    }

    private fun onClickProfile() {
        coordinatorInteractor.add(
            rootScreen = ComposeScreen.Profile
        )
    }
    private fun onClickNotifications(){
        coordinatorInteractor.add(
            rootScreen = ComposeScreen.Notifications
        )
    }
    private fun onClickHistory(){
        coordinatorInteractor.add(
            rootScreen = ComposeScreen.TransactionHistory
        )
    }
    private fun onClickWithdrawal(){
        coordinatorInteractor.add(
            rootScreen = ComposeScreen.Withdrawal
        )
    }
    private fun onClickTransfer(){
        coordinatorInteractor.add(
            rootScreen = ComposeScreen.Transfer
        )
    }
}
