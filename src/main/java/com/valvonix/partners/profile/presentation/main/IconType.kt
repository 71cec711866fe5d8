/*
 * Lists the four icon kinds a verification item can show.
 */
package com.valvonix.partners.profile.presentation.main

enum class IconType {
    PROCESSIONS,
    SUCCESS,
    PROCRASTINATION,
    REJECT,
}
