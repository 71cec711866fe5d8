/*
 * Declares the contract for tracking a screen flow: the list of ScreenFlowItem steps, the active
 * ones, the current screen name and form title, and index lookups for the current, next or named
 * screen, with setters that change what those queries read.
 */
package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

interface FlowRepository {
    val activeFlows: List<ScreenFlowItem>
    fun getAllFlow(): List<ScreenFlowItem>
    fun getCurrentScreenIndex(): Int
    fun getCurrentScreenName(): String?
    val nextScreenIndex: Int
    fun getScreenIndex(screenKey: String): Int
    val isInitFlow: Boolean
    fun isThisScreen(screenKey: String): Boolean
    fun nextScreenName(): String?
    fun onUpdateFlow(indexItemPosition: Int, flow: ScreenFlowItem)
    fun updateCurrentFlowScreenName(flowScreen: String?)
    fun updateCurrentFormTitle(formTitleScreen: String?)
    fun updateFlowsList(flows: List<ScreenFlowItem>)
    fun addStepToFlow(flowPosition: Int, name: String)
}
