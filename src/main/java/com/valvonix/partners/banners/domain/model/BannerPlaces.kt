/*
 * Names the screen places for which banners are requested and shown.
 */
package com.valvonix.partners.banners.domain.model

enum class BannerPlaces {
    PARTNER_MAIN_SCREEN
}
