/*
 * Builds the three-step partner registration screen from a view model's ui state. The public
 * composable gets the view model, collects its state flow and passes the state to a screen
 * container, which shows loading, hides the bottom bar and routes back presses to the previous
 * step. The private overload lays out a nav bar, a title, a step indicator and a pager. The step
 * value in the ui state drives both the indicator and the pager, so pages change only when that
 * value changes.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.StepsView
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun RegistrationPartnerScreen() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the same view
    // model and its state are reused across recompositions.
    val screenVM = viewModel<RegistrationPartnerScreenVM>()
    // Reading value from collectAsState subscribes this composable, so each new emission
    // recomposes it and re-renders the content with the latest state.
    val uiState = screenVM.uiStateFlow.collectAsState().value

    // The system back handler and the nav bar arrow below both receive onPrevStep, so either one
    // steps backward in the same way.
    ScreenContainer(
        state = ScreenContainerState(
            isLoading = uiState.isLoading,
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = uiState.onPrevStep,
            content = { RegistrationPartnerScreen(uiState) }
        )
    )
}

@Composable
private fun RegistrationPartnerScreen(
    state: RegistrationPartnerScreenUiState,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        NavBar(
            navBarIconState = NavBarIconState.Arrow(state.onPrevStep),
            navBarTitleState = NavBarTitleState.Texts(
                title = stringResource(R.string.registration)
            )
        )

        // Remembered here so the vertical scroll offset survives recompositions triggered by state
        // changes.
        val scroll = rememberScrollState()

        Box(modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {

            val paddingValues = PaddingValues(horizontal = 16.dp)

            // The page count is fixed at 3, the same value passed as countSteps to StepsView and
            // the number of branches in the when below.
            val pagerState = rememberPagerState(pageCount = { 3 })

            // Keyed on step, this effect restarts whenever the step changes, cancelling any
            // animation still running and scrolling to the new page with a default tween. It also
            // runs on first composition, moving from page 0 to the initial step if that step is
            // not 0.
            LaunchedEffect(state.step) {
                pagerState.animateScrollToPage(state.step, animationSpec = tween())
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scroll),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues),
                    text = stringResource(R.string.registration_title),
                    color = AppThemeParam.colors.textSecondary,
                    style = AppThemeParam.typography.callout,
                )

                Spacer(modifier = Modifier.height(18.dp))

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart
                ) {
                    // The step in the ui state is zero-based, but StepsView gets a one-based
                    // number: step 0 shows as 1 of 3 and step 2 as 3 of 3.
                    StepsView(countSteps = 3, currentStep = state.step + 1)
                }

                // Pages change only through the step in the ui state, not by swiping
                HorizontalPager(
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false,
                ) { index ->

                    Column(modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each page index picks its step composable, and every step gets the whole
                        // ui state. Index 2 falls to the else branch and shows step 3.
                        when (index) {
                            0 -> RegistrationPartnerStep1(state)
                            1 -> RegistrationPartnerStep2(state)
                            else -> RegistrationPartnerStep3(state)
                        }
                    }
                }
            }
        }

    }
}
