/*
 * Works out where the active screen flow stands relative to its end, so a caller can choose the
 * agree button's state. Each call reads the shared flow repository afresh. An empty flow and a
 * flow still at its initial step are checked first. Then the next-screen index is compared with
 * the flow size, and the ThankYou screen's position decides among the states near the end.
 */
package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.obvizo.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.flow.FlowRepository

internal class AgreeButtonStateHandler {

    /**
     * Resolved on first use, so the SDK's dependency container must be set by then or the !!
     * throws.
     */
    private val flowRepository: FlowRepository by lazy {
        GetIDSDK.di!!
            .repository
            .flowRepository()
    }

    fun getCurrentButtonState(): FlowScreenPositionState {
        return if (flowRepository.activeFlows.isEmpty()) {
            FlowScreenPositionState.EMPTY_FLOW
        } else {
            checkFlowScreenPositionState()
        }
    }

    private fun checkFlowScreenPositionState(): FlowScreenPositionState {
        return if (flowRepository.isInitFlow) {
            FlowScreenPositionState.NOT_INITIALIZED
        } else {
            getScreenState()
        }
    }

    private fun getScreenState(): FlowScreenPositionState {
        val nextScreenIndex = flowRepository.nextScreenIndex

        // An index below the size means a next screen still exists; otherwise the flow has moved
        // past its last entry.
        return if (nextScreenIndex < flowRepository.activeFlows.size) {
            // nextScreenIndex is the last index, e.g. size 5 and index 4; the state then depends
            // on whether that last screen is ThankYou.
            if (nextScreenIndex + 1 == flowRepository.activeFlows.size) {
                getPenultimateState(nextScreenIndex)
            } else FlowScreenPositionState.NEXT_IS_NOT_LAST
        } else {
            getFinishState(nextScreenIndex)
        }
    }

    private fun getPenultimateState(indexScreen: Int): FlowScreenPositionState {
        return if (isThankYouScreen(indexScreen)) {
            FlowScreenPositionState.NEXT_LAST
        } else FlowScreenPositionState.NEXT_IS_NOT_LAST
    }

    private fun getFinishState(indexScreen: Int): FlowScreenPositionState {
        // Past the end, the entry just before nextScreenIndex is checked, e.g. size 5 and index 5
        // reads entry 4.
        return if (isThankYouScreen(indexScreen - 1)) {
            FlowScreenPositionState.CURRENT_LAST
        } else FlowScreenPositionState.NEXT_LAST
    }

    private fun isThankYouScreen(indexScreen: Int): Boolean {
        return flowRepository.activeFlows[indexScreen].name == Screens.ThankYou.screenKey
    }
}
