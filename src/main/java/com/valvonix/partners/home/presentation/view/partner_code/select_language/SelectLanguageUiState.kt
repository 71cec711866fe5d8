/*
 * Holds the language list to render and the callbacks the view calls on close or on an item tap.
 */
package com.valvonix.partners.home.presentation.view.partner_code.select_language

import com.valvonix.partners.domain.language.entity.LanguageData

data class SelectLanguageUiState(
    val languages:List<LanguageData>,
    val onClose:()->Unit,
    val onClickItem:(LanguageData)->Unit,
)
