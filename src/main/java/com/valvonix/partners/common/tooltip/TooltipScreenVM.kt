/*
 * Turns the onboarding interactor's tooltip data into a read-only state flow for the tooltip
 * screen. On construction it launches a coroutine in the given scope, and that coroutine runs as
 * long as the scope is active. It skips null emissions and copies every field of each non-null
 * tooltip into the current state, so a null keeps the last tooltip shown. Readers of uiStateFlow
 * see initialTooltipScreenUiState until the first tooltip arrives.
 */
package com.valvonix.partners.common.tooltip

import com.valvonix.partners.domain.onboarding.interactor.OnBoardingInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TooltipScreenVM(
    private val coroutineScope: CoroutineScope
) {
    /**
     * The interactor is built here and not passed in, so each VM owns a separate instance.
     */
    private val onBoardingInteractor = OnBoardingInteractor()
    private val _uiStateFlow: MutableStateFlow<TooltipScreenUiState> = MutableStateFlow(initialTooltipScreenUiState)
    val uiStateFlow: StateFlow<TooltipScreenUiState> = _uiStateFlow.asStateFlow()

    init {
        subscribeRelatedData()
    }


    private fun subscribeRelatedData() {
        coroutineScope.launch {
            // collectLatest drops an unfinished update if a newer tooltip arrives, and update
            // applies the copy atomically.
            onBoardingInteractor.tooltipFlow
                .filterNotNull()
                .collectLatest { tooltipUiData ->
                    _uiStateFlow.update { state ->
                        state.copy(
                            viewData = tooltipUiData.viewData,
                            stepText = tooltipUiData.stepText,
                            message = tooltipUiData.message,
                            showTooltipUnderElement = tooltipUiData.showTooltipUnderElement,
                            actionText = tooltipUiData.actionText,
                            closeText = tooltipUiData.closeText,
                            onClickAction = tooltipUiData.onClickAction,
                            onClickClose = tooltipUiData.onClickClose,
                            paddingValues = tooltipUiData.paddingValues
                        )
                    }
                }
        }
    }
}
