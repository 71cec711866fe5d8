/*
 * Immutable snapshot of the language screen, pairing the values it shows with the callbacks the UI
 * invokes to change them.
 */
package com.valvonix.partners.change_language.presentation

import com.valvonix.partners.domain.language.entity.LanguageData

data class ChangeLanguageUiState(
    val languages: List<LanguageData>,
    val selectedLanguage: String?,
    val isLoading: Boolean,
    val isButtonEnabled: Boolean,
    val updateLocalLanguage: (String) -> Unit,
    val updateLanguage: () -> Unit,
    val onClickBack: () -> Unit
)
