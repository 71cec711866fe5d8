/*
 * Bundles the start screen's content, video resource ids, playback flags and page index together
 * with the callbacks that act on them.
 */
package com.valvonix.partners.start_screen.presentation

import com.valvonix.partners.start_screen.presentation.step3.GraphicButton

/**
 * All fields are read-only, so a playback or page change needs a new instance, for example from
 * copy; every flag starts false and the page starts at 0.
 */
data class StartScreenUiState(
    val graphicButton: List<GraphicButton>,
    val ourAchievements: List<Pair<String, String>>,
    val onClickRegistration: () -> Unit,
    val onClickLogin: () -> Unit,
    val backgroundVideoResourceId: Int,
    val step2VideoResourceId: Int,
    val isBackgroundVideoPlay: Boolean = false,
    val isStep2VideoPlay: Boolean = false,
    val isStep3AnimationPlay: Boolean = false,
    val setCurrentPage: (Int) -> Unit,
    val currentPage: Int = 0
)
