/*
 * Drives the language list screen: it loads the speakers' languages once, then marks as selected
 * the one matching the shared chosen-language flow. Tapping an item writes it to that flow and
 * goes back, so the mark is refreshed by the same collector that also reacts to choices made
 * elsewhere.
 */
package com.valvonix.partners.common.select_language.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.common.select_language.domain.interactor.SelectLanguageInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.language.entity.LanguageData
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectLanguageScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val selectLanguageInteractor = SelectLanguageInteractor()
    private val languageInteractor = LanguageInteractor()

    /**
     * initUiState runs during construction, so it relies on the interactors declared above being
     * initialised first.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<SelectLanguageScreenUiState> = _uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // filterNotNull skips the initial null, so the selection flags stay as loaded until a
            // language is chosen.
            selectLanguageInteractor.selectLanguage.filterNotNull().collectLatest { language ->
                _uiStateFlow.update {
                    it.copy(
                        languages = uiStateFlow.value.languages.map { lang ->
                            lang.copy(isSelected = lang.code == language.code)
                        }
                    )
                }
            }
        }
    }

    private fun initUiState() = SelectLanguageScreenUiState(
        isShowEmptyFilter = false,
        languages = languageInteractor.getSpeakersLanguages(),
        onBack = ::onBack,
        onClickLanguageItem = ::onClickLanguageItem
    )

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickLanguageItem(languageData: LanguageData) {
        selectLanguageInteractor.setSelectLanguage(language = languageData)
        onBack()
    }
}
