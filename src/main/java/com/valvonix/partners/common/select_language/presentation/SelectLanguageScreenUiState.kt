/*
 * Screen state for the language list: the languages, an empty-filter flag, and the back and
 * item-click callbacks.
 */
package com.valvonix.partners.common.select_language.presentation

import com.valvonix.partners.domain.language.entity.LanguageData

data class SelectLanguageScreenUiState(
    val isShowEmptyFilter: Boolean,
    val languages: List<LanguageData>,
    val onBack: () -> Unit,
    val onClickLanguageItem: (LanguageData) -> Unit
)
