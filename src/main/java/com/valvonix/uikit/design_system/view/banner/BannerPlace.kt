/*
 * Data class wrapping one string key, so instances compare by key.
 */
package com.valvonix.uikit.design_system.view.banner

data class BannerPlace(
    val key: String
)
