/*
 * Drives a bottom sheet that picks the banner language, then swaps back to the partner-code share
 * sheet on a pick or on close. The state is built once at construction: the stored banner
 * language, or the app language when none is stored, marks the selected entry. A click saves the
 * chosen code in a coroutine and then closes.
 */
package com.valvonix.partners.home.presentation.view.partner_code.select_language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.language.entity.LanguageData
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelectLanguageBottomSheetVM : ViewModel() {
    private val languageInteractor = LanguageInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * init runs during construction and uses the interactors, so they must stay declared above
     * this line.
     */
    private val _uiState = MutableStateFlow(init())
    val uiState: StateFlow<SelectLanguageUiState> = _uiState

    private fun init(): SelectLanguageUiState {
        val bannerLanguage = appDataStoreInteractor.getBannerLanguage()
            ?: appDataStoreInteractor.getLanguageOrDefault()
        val languages = languageInteractor.getBannerLanguages().map {
            // Only the entry whose code matches the stored language gets isSelected true, and all
            // others are set false.
            it.copy(isSelected = it.code == bannerLanguage)
        }
        return SelectLanguageUiState(
            languages = languages,
            onClose = ::onClose,
            onClickItem = ::onClickItem
        )
    }

    private fun onClickItem(language: LanguageData) {
        viewModelScope.launch {
            appDataStoreInteractor.setBannerLanguage(language.code)
        }
        // The sheet closes without waiting for the launched save to finish.
        onClose()
    }

    private fun onClose() {
        coordinatorInteractor.hideBottomSheet()
        coordinatorInteractor.showBottomSheet(BottomSheetScreen.SharePartnerCodeLink)
    }
}
