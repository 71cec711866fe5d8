/*
 * Tracks screen flow items along with the current screen name and form title; clean nulls both
 * names and replaces the list.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

class FlowState {
    var flows = arrayListOf<ScreenFlowItem>()
    var currentFlowScreenName: String? = null
    var currentFormTitle: String? = null

    /**
     * Returns the same list object as flows, not a copy.
     */
    val activeFlows: List<ScreenFlowItem>
        get() = flows

    fun clean() {
        currentFlowScreenName = null
        currentFormTitle = null
        flows = arrayListOf()
    }
}
