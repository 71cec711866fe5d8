/*
 * Builds and holds the start screen's UI state as a StateFlow, with click and page-change handlers
 * placed inside that state so the UI calls back into this ViewModel. initUiState creates six
 * graphic buttons, three achievement value/label pairs read from string resources, navigation
 * actions that push the registration or login screen, and two raw video ids. Button clicks move
 * the selection to one button, and page changes decide which video or animation plays.
 */
package com.valvonix.partners.start_screen.presentation

import androidx.lifecycle.ViewModel
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.start_screen.presentation.step3.GraphicButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class StartScreenVM : ViewModel() {

    /**
     * Declared above _uiState because its initializer calls initUiState, which uses both
     * interactors; properties initialize in declaration order, so moving these below would leave
     * them uninitialized at that point.
     */
    private val resourceInteractor = ResourceInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    private val _uiState: MutableStateFlow<StartScreenUiState> = MutableStateFlow(initUiState())
    /**
     * Exposes the same flow read-only, so only this class can change the state.
     */
    val uiState = _uiState as StateFlow<StartScreenUiState>

    /**
     * The selection is matched by amount, so buttons with the same amount would all end up
     * selected. isStopAnimation true pauses the step 3 animation, and false keeps it playing.
     */
    private fun onClickButton(
        btn: GraphicButton,
        isStopAnimation: Boolean,
    ) {
        _uiState.update { state ->
            // Only the button with the clicked amount stays selected
            val graphic = uiState.value.graphicButton.map { item ->
                item.copy(isSelected = item.amount == btn.amount)
            }
            state.copy(
                graphicButton = graphic,
                isStep3AnimationPlay = !isStopAnimation,
            )
        }
    }

    /**
     * Example: page 3 plays only the background video, page 1 plays only the step 2 video, and
     * page 2 plays neither; every page change restarts the step 3 animation.
     */
    private fun setCurrentPage(realPage: Int) {
        val isThirdPage = realPage == 3
        val isFirstPage = realPage == 1
        _uiState.update { state ->
            state.copy(
                isBackgroundVideoPlay = isThirdPage,
                isStep2VideoPlay = isFirstPage,
                isStep3AnimationPlay = true,
                currentPage = realPage,
            )
        }
    }

    /**
     * Only the first button starts selected. The function references are bound to this instance,
     * so callbacks held in the state update this ViewModel's flow.
     */
    fun initUiState(): StartScreenUiState =
        StartScreenUiState(
            graphicButton = listOf(
                GraphicButton("30", "4,110", isSelected = true, ::onClickButton),
                GraphicButton("60", "8,220", onClick = ::onClickButton),
                GraphicButton("90", "12,330", onClick = ::onClickButton),
                GraphicButton("120", "16,440", onClick = ::onClickButton),
                GraphicButton("150", "20,550", onClick = ::onClickButton),
                GraphicButton("180", "24,660", onClick = ::onClickButton),
            ),
            ourAchievements = listOf(
                resourceInteractor.getStringResource(R.string.our_achievements_option1_value) to
                        resourceInteractor.getStringResource(R.string.our_achievements_option1),
                resourceInteractor.getStringResource(R.string.our_achievements_option2_value) to
                        resourceInteractor.getStringResource(R.string.our_achievements_option2),
                resourceInteractor.getStringResource(R.string.our_achievements_option3_value) to
                        resourceInteractor.getStringResource(R.string.our_achievements_option3),
            ),
            onClickRegistration = { coordinatorInteractor.add(ComposeScreen.RegistrationScreen) },
            onClickLogin = { coordinatorInteractor.add(ComposeScreen.LoginScreen) },
            backgroundVideoResourceId = R.raw.start_onboarding_video2,
            step2VideoResourceId = R.raw.start_onboarding_video1,
            setCurrentPage = ::setCurrentPage,
        )
}
