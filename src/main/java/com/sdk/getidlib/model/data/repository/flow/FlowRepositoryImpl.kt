/*
 * Implements the flow contract over a shared FlowState and holds no state of its own. Setters
 * write the current screen name, form title and step list into FlowState. Queries search
 * flowState.activeFlows for the item that matches the current name, and also the form title for
 * forms, so their results depend on the last updates. The indexes from getScreenIndex,
 * getCurrentScreenIndex and nextScreenIndex refer to activeFlows, while addStepToFlow and
 * onUpdateFlow insert by position into the full flows list.
 */
package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.cache.runtime.FlowState

class FlowRepositoryImpl(
    private val flowState: FlowState
) : FlowRepository {
    /**
     * Adds an active step only when no step of that name exists anywhere in flows, active or not.
     * ArrayList.add throws IndexOutOfBoundsException if flowPosition is negative or greater than
     * the list size.
     */
    override fun addStepToFlow(flowPosition: Int, name: String) {
        if (flowState.flows.any { it.name == name }.not()) {
            flowState.flows.add(flowPosition, ScreenFlowItem(name = name, isActive = true))
        }
    }

    override val activeFlows: List<ScreenFlowItem> get() = flowState.activeFlows

    /**
     * Returns -1 when no active item matches the current screen.
     */
    override fun getCurrentScreenIndex(): Int = activeFlows.indexOfFirst { isCurrentScreen(it) }

    override fun getCurrentScreenName(): String? = flowState.currentFlowScreenName

    // Index right after the current screen, or -1 if the current screen is not in the active flow
    override val nextScreenIndex: Int get() {
        val currentIndex = activeFlows.indexOfFirst { isCurrentScreen(it) }
        return if (currentIndex == -1) -1 else currentIndex.inc()
    }

    override fun getScreenIndex(screenKey: String): Int = activeFlows.indexOfFirst { it.name == screenKey }

    /**
     * True until updateCurrentFlowScreenName gets a non-null name; passing null later makes it
     * true again.
     */
    override val isInitFlow: Boolean get() = flowState.currentFlowScreenName == null

    override fun isThisScreen(screenKey: String): Boolean = flowState.currentFlowScreenName == screenKey

    private fun isCurrentScreen(screenFlowItem: ScreenFlowItem): Boolean {
        // The form title narrows the match only for the "Form" screen, so Form items are told
        // apart by formTitle: with name "Form" and title "Address", only the Form item whose
        // formTitle is "Address" matches, while with no title the first item named "Form" matches.
        return if (flowState.currentFormTitle != null && flowState.currentFlowScreenName == "Form") {
            screenFlowItem.name == flowState.currentFlowScreenName && screenFlowItem.formTitle == flowState.currentFormTitle
        } else
            screenFlowItem.name == flowState.currentFlowScreenName
    }

    override fun nextScreenName(): String? {
        val nextIndex = nextScreenIndex
        // Guards the end of the list: with three active items and the current one at index 2,
        // nextIndex is 3, equal to the size, so the result is null.
        return if (nextIndex != -1 && nextIndex < activeFlows.size)
            activeFlows[nextIndex].name else null
    }

    /**
     * Unlike addStepToFlow, inserts without checking for an existing item of the same name.
     */
    override fun onUpdateFlow(indexItemPosition: Int, flow: ScreenFlowItem) {
        flowState.flows.add(indexItemPosition, flow)
    }

    override fun updateCurrentFlowScreenName(flowScreen: String?) {
        flowState.currentFlowScreenName = flowScreen
    }

    override fun updateCurrentFormTitle(formTitleScreen: String?) {
        flowState.currentFormTitle = formTitleScreen
    }

    override fun updateFlowsList(flows: List<ScreenFlowItem>) {
        // Copies the given list into a new ArrayList, so later changes to the caller's list do not
        // reach FlowState.
        flowState.flows = ArrayList(flows)
    }

    /**
     * Hands back what flowState.flows returns, with no copy made here, and narrows the interface's
     * List return type to ArrayList.
     */
    override fun getAllFlow(): ArrayList<ScreenFlowItem> = flowState.flows
}
