/*
 * Draws the start screen's two full-width action buttons in a column with 16dp side padding: a
 * filled registration button above a ghost login button, 8dp apart. Both buttons take their size
 * from the onboarding dimensions of the current composition. Their click handlers come straight
 * from StartScreenUiState, so this view keeps no state and only passes taps on.
 */
package com.valvonix.partners.start_screen.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

@Composable
internal fun ButtonsView(uiState: StartScreenUiState) {
    // The nearest provided onboarding dimensions are read once and used for both buttons, so the
    // two always have the same size.
    val dimensions = LocalOnboardingDimensions.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The FILL style marks registration as the primary action. A tap calls
        // uiState.onClickRegistration unchanged.
        Button(
            ButtonStateUI(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.become_a_partner),
                size = dimensions.buttonSize,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = uiState.onClickRegistration,
            ),
        )

        // The fixed 8dp gap does not come from the onboarding dimensions, so it stays the same on
        // every screen size.
        Spacer(modifier = Modifier.height(8.dp))

        // The GHOST style makes login the secondary action. A tap calls uiState.onClickLogin
        // unchanged.
        Button(
            ButtonStateUI(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.i_already_have_an_account),
                size = dimensions.buttonSize,
                style = ButtonStyle.GHOST,
                state = ButtonState.DEFAULT,
                onClick = uiState.onClickLogin,
            ),
        )
    }
}
