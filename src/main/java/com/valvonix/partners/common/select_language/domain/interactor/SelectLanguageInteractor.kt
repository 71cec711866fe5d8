/*
 * Forwards reads and writes of the chosen language to a repository without changing them.
 */
package com.valvonix.partners.common.select_language.domain.interactor

import com.valvonix.partners.common.select_language.domain.repository.SelectLanguageRepository
import com.valvonix.partners.domain.language.entity.LanguageData
import kotlinx.coroutines.flow.StateFlow

class SelectLanguageInteractor {

    /**
     * A fresh repository per interactor still shares one selection, because its flow lives in a
     * companion object.
     */
    private val selectLanguageRepository = SelectLanguageRepository()

    val selectLanguage: StateFlow<LanguageData?>
        get() = selectLanguageRepository.selectLanguage

    fun setSelectLanguage(language: LanguageData?) {
        selectLanguageRepository.setSelectLanguage(language = language)
    }
}
