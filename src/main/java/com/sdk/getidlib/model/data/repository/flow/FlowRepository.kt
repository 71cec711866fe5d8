package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

/**
 * Screen indexes returned here count only active flow items; positions passed to addStepToFlow and
 * onUpdateFlow index the full flow list.
 */
interface FlowRepository {
    fun getActiveFlows(): List<ScreenFlowItem>
    fun getAllFlow(): List<ScreenFlowItem>
    fun getCurrentScreenIndex(): Int
    fun getCurrentScreenName(): String?
    fun getNextScreenIndex(): Int
    fun getScreenIndex(screenKey: String): Int
    fun isInitFlow(): Boolean
    fun isThisScreen(screenKey: String): Boolean
    fun nextScreenName(): String?
    fun onUpdateFlow(indexItemPosition: Int, flow: ScreenFlowItem)
    fun updateCurrentFlowScreenName(flowScreen: String?)
    fun updateCurrentFormTitle(formTitleScreen: String?)
    fun updateFlowsList(flows: List<ScreenFlowItem>)
    fun addStepToFlow(flowPosition: Int, name: String)
}
