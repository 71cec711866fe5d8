/*
 * Holds what one news card displays, plus its loading flag and click callback.
 */
package com.valvonix.uikit.design_system.view.news_card

data class NewsCardUiState(
    val imageUrl: String?,
    val title: String,
    val subTitle: String,
    val testTagPart: String,
    val isLoading: Boolean,
    val onCardClick: () -> Unit,
)
