/*
 * Immutable state that pairs one text string with a string-to-string map.
 */
package com.valvonix.partners.common.bottom_sheet.webmaster_level

data class WebMasterLevelUiState(
    val text: String,
    val list: Map<String, String>,
)
