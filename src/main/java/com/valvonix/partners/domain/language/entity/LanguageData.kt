/*
 * Display entry for one selectable language, with its flag icon URL and selection flag.
 */
package com.valvonix.partners.domain.language.entity

data class LanguageData(val title: String, val code: String, val flagUrl: String, val isSelected: Boolean)
