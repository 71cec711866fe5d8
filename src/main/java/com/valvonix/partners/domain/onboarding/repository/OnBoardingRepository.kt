/*
 * Holds onboarding UI state: seven view-data slots, a display type, a selected tooltip and a
 * stream of scroll requests. Every field lives in the companion object, so all
 * OnBoardingRepository instances share the same data and launch their coroutines on one
 * Default-dispatcher scope.
 */
package com.valvonix.partners.domain.onboarding.repository

import com.valvonix.partners.domain.onboarding.entity.DisplayType
import com.valvonix.partners.domain.onboarding.entity.Tooltip
import com.valvonix.partners.domain.onboarding.entity.ViewData
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnBoardingRepository {

    val sizeViewData: Int get() = arrayViewData.filterNotNull().size
    val displayType: StateFlow<DisplayType> get() = _displayType
    val scrollEvent: SharedFlow<Int> get() = onScrollTo
    val selectedTooltip: StateFlow<Tooltip?> get() = _selectedTooltip

    /**
     * Indexes outside 0..6 throw IndexOutOfBoundsException, and a slot not yet filled returns
     * null.
     */
    fun getViewDataById(index: Int): ViewData? = arrayViewData[index]

    fun initializeViewData(index: Int, viewData: ViewData) {
        arrayViewData[index] = viewData
    }

    /**
     * The shared flow has no replay, so an index emitted while nobody collects is lost; with
     * collectors present, the launched emit waits until each one has received it.
     */
    fun scrollTo(index: Int): Job = scope.launch { onScrollTo.emit(index) }

    fun setDisplayType(type: DisplayType) {
        _displayType.update { type }
    }

    fun setSelectedTooltip(
        tooltip: Tooltip?,
        duration: Long = 0L,
    ) {
        // Cancelling the pending job makes only the latest call count: clearing with null during a
        // delay stops the earlier tooltip from ever being shown.
        tooltipJob?.cancel()
        tooltipJob = scope.launch {
            if (tooltip != null) delay(duration)

            _selectedTooltip.update { tooltip }
        }
    }

    companion object {
        // Seven empty slots, filled in by initializeViewData
        private val arrayViewData = ArrayList<ViewData?>(Collections.nCopies(7, null))

        private val onScrollTo = MutableSharedFlow<Int>()
        private val scope = CoroutineScope(Dispatchers.Default)
        private var tooltipJob: Job? = null

        private val _displayType: MutableStateFlow<DisplayType> =
            MutableStateFlow(DisplayType.SUBSEQUENT)
        private val _selectedTooltip = MutableStateFlow<Tooltip?>(null)
    }
}
