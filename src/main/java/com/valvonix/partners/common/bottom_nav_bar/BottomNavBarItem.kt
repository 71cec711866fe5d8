/*
 * Enumerates the four tab kinds the bottom navigation bar can show.
 */
package com.valvonix.partners.common.bottom_nav_bar

enum class BottomNavBarItem {
    Home,
    Reports,
    Chat,
    More,
}
