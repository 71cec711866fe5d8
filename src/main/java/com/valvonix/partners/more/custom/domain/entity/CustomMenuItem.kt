/*
 * Describes a menu entry with text, icon, Android link and new-flag, nested through children into
 * a tree.
 */
package com.valvonix.partners.more.custom.domain.entity

data class CustomMenuItem(
    val itemId: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val urlAndroid: String,
    val isNew: Boolean,
    val children: List<CustomMenuItem>,
)
