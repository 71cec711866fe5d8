/*
 * Holds one start screen entry: an Int icon, a title and a subtitle.
 */
package com.valvonix.partners.start_screen.domain.entity

data class EazyStartItem(
    val icon: Int,
    val title: String,
    val subtitle: String
)
