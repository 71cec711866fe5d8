/*
 * Keeps the language chosen on the language list screen in a flow shared by every instance, null
 * until a choice is made.
 */
package com.valvonix.partners.common.select_language.domain.repository

import com.valvonix.partners.domain.language.entity.LanguageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SelectLanguageRepository {
    val selectLanguage: StateFlow<LanguageData?>
        get() = selectedLanguage

    fun setSelectLanguage(language: LanguageData?) {
        // A StateFlow ignores a value equal to the current one, so collectors see no repeat.
        selectedLanguage.update { language }
    }

    companion object {
        /**
         * Cтейт для выбраного языка на экране список языков
         * */
        private val selectedLanguage = MutableStateFlow<LanguageData?>(null)
    }
}
