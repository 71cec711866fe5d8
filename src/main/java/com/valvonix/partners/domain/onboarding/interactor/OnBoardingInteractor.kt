/*
 * Runs a home-screen onboarding tour of up to seven tooltips, each anchored to view data
 * registered under step ids 0 to 6. startMainOnboarding resets the scroll and the step counter,
 * then shows the tooltip for id 0. Each tooltip's next action calls moveToStep, which raises the
 * counter, scrolls the target into the visible band if needed and shows the next tooltip. Every
 * close action, and finishing the last step, clears the tooltip and opens the end bottom sheet.
 * Set the visible and navbar heights before the tour starts, so the scroll math has a band to work
 * with.
 */
package com.valvonix.partners.domain.onboarding.interactor

import androidx.compose.foundation.layout.PaddingValues
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.onboarding.entity.DisplayType
import com.valvonix.partners.domain.onboarding.entity.Tooltip
import com.valvonix.partners.domain.onboarding.entity.ViewData
import com.valvonix.partners.domain.onboarding.repository.OnBoardingRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

class OnBoardingInteractor {

    private val onBoardingRepository = OnBoardingRepository()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()

    /**
     * Passed with every tooltip after the first; the first tooltip is shown with 0.
     */
    private val delay = 150L

    /**
     * Height above the scrollable pane; the visible band starts at this y value.
     */
    private var navbarHeight = 0
    /**
     * Height of the visible pane; while it is 0 or less, no scrolling is attempted and views are
     * used as registered.
     */
    private var heightPane = 0
    /**
     * Numerator of the "n/total" label; it starts at 1 and grows once per moveToStep call.
     */
    private var currentLabel = 1
    /**
     * Scroll position last sent to the repository; each new scroll target is this value plus the
     * needed shift.
     */
    private var existScroll = 0

    /**
     * Read-only view of the repository's scroll event flow; startMainOnboarding and
     * prepareViewDataForTooltip request scrolls through the same repository.
     */
    val scrollEvent: SharedFlow<Int>
        get() = onBoardingRepository.scrollEvent

    /**
     * Current tooltip, or null when none is selected; closeTooltip sets it to null.
     */
    val tooltipFlow: StateFlow<Tooltip?>
        get() = onBoardingRepository.selectedTooltip

    /**
     * setLisenseStep stores id 0, and the setters below store ids 1 to 6 in declaration order,
     * which is the order the tour visits them.
     */
    fun setLisenseStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(0, viewData)
    }

    fun setPartnerCodeStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(1, viewData)
    }


    fun setRegistrationsStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(2, viewData)
    }

    fun setPayoutsRowStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(3, viewData)
    }

    fun setPayoutsStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(4, viewData)
    }

    fun setTransferStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(5, viewData)
    }

    fun setWithdrawalStep(viewData: ViewData){
        onBoardingRepository.initializeViewData(6, viewData)
    }

    fun startMainOnboarding(displayType: DisplayType = DisplayType.SUBSEQUENT){
        onBoardingRepository.setDisplayType(displayType)
        // Scroll and existScroll are reset together, so the offset math starts from the top; the
        // step label starts again from 1.
        onBoardingRepository.scrollTo(0)
        existScroll = 0
        currentLabel = 1
        // If no view data is stored under id 0, no tooltip is shown, though the display type and
        // the scroll are still reset.
        onBoardingRepository.getViewDataById(0)?.let { viewData ->
            showFirstTooltip(viewData)
        }
    }

    fun setVisibleHeight(height: Int){
        heightPane = height
    }

    fun setNavbarHeight(height: Int){
        navbarHeight = height
    }

    /**
     * The first tooltip uses its view data as registered, with no scroll adjustment, and is shown
     * with no delay.
     */
    private fun showFirstTooltip(viewData: ViewData){
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step1),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_next),
                getCloseText(),
                PaddingValues(),
                true,
                ::moveToFirstStep,
                ::onFirstTooltipClose
            ), 0L
        )
    }

    private fun showSecondTooltip(viewData: ViewData) {
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step2),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_next),
                getCloseText(),
                PaddingValues(),
                false,
                ::moveToSecondStep,
                ::onSecondTooltipClose
            ), delay
        )
    }

    private fun showThirdTooltip(viewData: ViewData) {
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step3),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_next),
                getCloseText(),
                PaddingValues(),
                false,
                ::moveToThirdStep,
                ::onThirdTooltipClose
            ), delay
        )
    }

    private fun showForthTooltip(viewData: ViewData) {
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step4),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_next),
                getCloseText(),
                PaddingValues(),
                true,
                ::moveToForthStep,
                ::onForthTooltipClose
            ), delay
        )
    }

    private fun showFifthTooltip(viewData: ViewData) {
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step5),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_next),
                getCloseText(),
                PaddingValues(),
                true,
                ::moveToFifthStep,
                ::onFifthTooltipClose
            ), delay
        )
    }

    private fun showSixthTooltip(viewData: ViewData) {
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step_transfer),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_next),
                getCloseText(),
                PaddingValues(),
                true,
                ::moveToSixthStep,
                ::onSixthTooltipClose
            ), delay
        )
    }

    /**
     * The last step has a finish button that runs the close path and has no close button, so both
     * ways of ending lead to the end bottom sheet.
     */
    private fun showSeventhTooltip(viewData: ViewData) {
        showTooltip(
            Tooltip(
                viewData,
                "$currentLabel/${onBoardingRepository.sizeViewData}",
                resourceInteractor.getStringResource(R.string.onboarding_home_message_step6),
                resourceInteractor.getStringResource(R.string.onboarding_home_btn_finish),
                null,
                PaddingValues(),
                true,
                ::onSeventhTooltipClose,
                null
            ), delay
        )
    }


    /**
     * Returns close text only for SUBSEQUENT, the default of startMainOnboarding; for any other
     * display type the tooltip gets null close text.
     */
    private fun getCloseText(): String?{
        return when(onBoardingRepository.displayType.value){
            DisplayType.SUBSEQUENT -> resourceInteractor.getStringResource(R.string.onboarding_home_btn_close)
            else -> null
        }
    }

    private fun showTooltip(tooltip: Tooltip, delay: Long = 0L){
        onBoardingRepository.setSelectedTooltip(tooltip, delay)
    }

    /**
     * When no view data is stored under id 1, the tour goes straight to id 2; the label still
     * grows by only one, so the shown numbers stay consecutive.
     */
    private fun moveToFirstStep(){
        if (onBoardingRepository.getViewDataById(1) != null) {
            moveToStep(1, ::showSecondTooltip)
        } else {
            moveToStep(2, ::showThirdTooltip)
        }
    }

    private fun onFirstTooltipClose() {
        closeTooltip()
    }

    private fun moveToSecondStep(){
        moveToStep(2, ::showThirdTooltip)
    }

    private fun onSecondTooltipClose() {
        closeTooltip()
    }

    private fun moveToThirdStep() {
        moveToStep(3, ::showForthTooltip)
    }

    private fun onThirdTooltipClose() {
        closeTooltip()
    }

    private fun moveToForthStep() {
        moveToStep(4, ::showFifthTooltip)
    }

    private fun onForthTooltipClose() {
        closeTooltip()
    }

    private fun moveToFifthStep() {
        moveToStep(5, ::showSixthTooltip)
    }

    private fun onFifthTooltipClose() {
        closeTooltip()
    }

    private fun moveToSixthStep(){
        moveToStep(6, ::showSeventhTooltip)
    }

    private fun onSixthTooltipClose() {
        closeTooltip()
    }

    private fun onSeventhTooltipClose() {
        closeTooltip()
    }

    /**
     * Clears the selected tooltip before opening the end bottom sheet; the sheet's close callback
     * hides the sheet again through the coordinator.
     */
    private fun closeTooltip(){
        onBoardingRepository.setSelectedTooltip(null)
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.OnBoardingHomeEnd(::hideBottomSheetOnClose)
        )
    }

    private fun hideBottomSheetOnClose(){
        coordinatorInteractor.hideBottomSheet()
    }

    private fun moveToStep(
        viewDataId: Int,
        showTooltipAction: (ViewData) -> Unit
    ){
        // The counter grows before the lookup, so a missing id still advances the label while no
        // new tooltip is shown.
        currentLabel += 1
        onBoardingRepository.getViewDataById(viewDataId)?.let { viewData ->
            prepareViewDataForTooltip(viewData)?.let { tooltip ->
                showTooltipAction.invoke(tooltip)
            }
        }
    }

    // Scrolls the pane so the view lies within the visible area and shifts its offset by the scrolled amount
    private fun prepareViewDataForTooltip(viewData: ViewData): ViewData?{
        // A pane height of 0 or less means the visible height was never set, so the view is
        // returned unchanged.
        if (heightPane <= 0) return viewData
        val topBounce = navbarHeight.toFloat()
        val bottomBounce = heightPane + navbarHeight.toFloat()
        val viewDataBottom = viewData.offsetY + viewData.sizeY
        // Negative when the view's top is above the band, so the pane scrolls up; positive when
        // its bottom is below the band. Example: navbar 100 and pane 800 give a band of 100 to
        // 900; a view at offsetY 850 with sizeY 200 ends at 1050, so scrollByY is 150.
        val scrollByY = when {
            viewData.offsetY < topBounce -> {
                viewData.offsetY - topBounce
            }
            viewDataBottom > bottomBounce -> {
                viewDataBottom - bottomBounce
            }
            else -> {
                0f
            }
        }

        if (scrollByY == 0f) return viewData

        val existScrollSummarize = existScroll + scrollByY
        // The target is rounded and cannot go below 0. Example: existScroll 30 and scrollByY -60
        // sum to -30, which becomes 0, so only 30 is actually scrolled.
        val scrollValue = existScrollSummarize.roundToInt().coerceAtLeast(0)

        // The shift actually applied, which can be smaller than scrollByY after rounding or
        // clamping; a needed shift of 0.4 from existScroll 0 rounds to 0, and nothing scrolls.
        val scrollDelta = scrollValue - existScroll

        if (scrollDelta != 0){
            onBoardingRepository.scrollTo(scrollValue)

            // Updated only when a scroll is requested, so the next step adds to the position that
            // was actually sent.
            existScroll = scrollValue
        }else return viewData

        // Moves the anchor by the applied shift. In the 150 example, offsetY goes from 850 to 700,
        // so the view's bottom sits at 900, the band's lower edge.
        return viewData.copy(offsetY = viewData.offsetY - scrollDelta)
    }

}
