/*
 * Keeps the language-selection screen state in a StateFlow. The stored language is collected from
 * the data store into that state, picks from the UI change the selection, and the confirm action
 * passes the selection to the language interactor while the loading flag is toggled. The state's
 * callbacks are bound back to this view model.
 */
package com.valvonix.partners.change_language.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeLanguageScreenVM : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()
    /**
     * Declared before _uiState because init() reads it while properties are being initialized;
     * below that line it would not yet be initialized.
     */
    private val languageInteractor = LanguageInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()

    private val _uiState = MutableStateFlow(init())
    private val uiState: StateFlow<ChangeLanguageUiState> =
        _uiState

    /**
     * Last language emitted by the data store, used as the baseline for enabling the button.
     */
    private var oldLanguage: String? = null

    init {
        // Runs on the IO dispatcher for the view model's lifetime. Nulls are dropped, so the
        // selection stays null until the store emits a value.
        viewModelScope.launch(Dispatchers.IO) {
            appDataStoreInteractor.getLanguageFlow()
                .filterNotNull()
                .collect { language ->
                    oldLanguage = language
                    // oldLanguage is assigned first, so the stored value itself leaves the button
                    // off: stored "en" gives selection "en" with the button disabled.
                    _uiState.update { state ->
                        state.copy(
                            selectedLanguage = language,
                            isButtonEnabled = isButtonEnabled(language)
                        )
                    }
                }
        }
    }

    private fun init(): ChangeLanguageUiState {
        return ChangeLanguageUiState(
            languages = languageInteractor.getAllowedLanguages(),
            selectedLanguage = null,
            isLoading = false,
            isButtonEnabled = false,
            updateLocalLanguage = ::updateLocalLanguage,
            updateLanguage = ::updateLanguage,
            onClickBack = ::clickBack
        )
    }

    /**
     * With "en" stored, picking "de" enables the button, and picking "en" or "" disables it.
     */
    private fun isButtonEnabled(lang: String) = (lang != oldLanguage) && (lang != "")

    private fun updateLocalLanguage(newLanguage: String) =
        _uiState.update {
            it.copy(
                selectedLanguage = newLanguage,
                isButtonEnabled = isButtonEnabled(newLanguage)
            )
        }


    fun clickBack() = coordinatorInteractor.onBack()
    fun getUiState(): StateFlow<ChangeLanguageUiState> = uiState

    /**
     * invoked when change lang button is clicked.
     * also calls store language & send language values to the remote server
     */
    fun updateLanguage() {

        // With no selection, nothing is launched.
        uiState.value.selectedLanguage?.let { newLanguage ->
            viewModelScope.launch {
//                updating loading state
                _uiState.update { it.copy(isLoading = true) }

//                invoking switch local & remote language
                languageInteractor.setLocalAndRemoteLanguage(language = newLanguage) {}

//                loading ends once the call has returned
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
