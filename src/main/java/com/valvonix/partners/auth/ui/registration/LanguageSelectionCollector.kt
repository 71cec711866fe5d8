/*
 * Writes a picked language into the registration UI state: its title fills the language select,
 * and that select's state is set to SelectState.Empty.
 */
package com.valvonix.partners.auth.ui.registration

import com.valvonix.partners.domain.language.entity.LanguageData
import com.valvonix.uikit.design_system.view.select.SelectState
import com.valvonix.uikit.design_system.view.select.SelectType
import kotlinx.coroutines.flow.update

/**
 * Applies the selected language to the registration UI state.
 */
internal class LanguageSelectionCollector(
    private val vm: RegistrationPartnerScreenVM,
) {
    suspend fun emit(languageData: LanguageData) {
        // update retries the copy atomically, so changes to other state fields made concurrently
        // are not lost.
        vm._uiStateFlow.update {
            it.copy(
                selectedLanguage = SelectType.Filled(
                    bodyText = languageData.title,
                ),
                selectedLanguageState = SelectState.Empty,
            )
        }
    }
}
