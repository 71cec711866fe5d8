/*
 * Models the banner's possible UI states as a closed hierarchy. All four subclasses (Base,
 * PreGold, Gold and CashBack) pass title and urlAndroid to the sealed parent, so a `when` over
 * BannerStateUI can list them exhaustively. Headlines is nested here but is not a subtype.
 */
package com.valvonix.uikit.design_system.view.banner

import androidx.compose.ui.graphics.Color

/**
 * Both properties are open, and each subclass overrides them. Reading them through the parent type
 * returns the subclass's values.
 */
sealed class BannerStateUI(open val title: String, open val urlAndroid: String) {

    /**
     * A plain holder of display strings rather than a banner state. PreGold and Gold each carry
     * one.
     */
    data class Headlines(
        val status: String,
        val equity: String,
        val turnover: String,
        val badge: String
    )

    /**
     * imageUrl is the only nullable field here, so rendering must handle a banner without an
     * image.
     */
    data class Base(
        override val title: String,
        override val urlAndroid: String,
        val subtitle: String,
        val priority: Int,
        val background: Color,
        val titleColor: Color,
        val imageUrl: String?,
        val bannerPlaces: List<BannerPlace>
    ) : BannerStateUI(title, urlAndroid)

    /**
     * Equity is kept both as an Int and as a preformatted string. The gold-level thresholds are
     * nullable, so a missing target must be handled before comparing against it.
     */
    data class PreGold(
        val headlines: Headlines,
        override val title: String,
        override val urlAndroid: String,
        val equity: Int,
        val equityFormated: String,
        val goldLevelEquity: Int?,
        val goldLevelEquityFormatted: String?,
        val turnover: Int,
        val goldLevelTurnover: Int?,
        val currency: String
    ) : BannerStateUI(title, urlAndroid)

    /**
     * Carries the same fields as PreGold, plus days and level, which are stored as strings.
     */
    data class Gold(
        val headlines: Headlines,
        override val title: String,
        override val urlAndroid: String,
        val days: String,
        val level: String,
        val equity: Int,
        val equityFormated: String,
        val goldLevelEquity: Int?,
        val goldLevelEquityFormatted: String?,
        val turnover: Int,
        val goldLevelTurnover: Int?,
        val currency: String
    ) : BannerStateUI(title, urlAndroid)

    /**
     * amount and expirationDate arrive as display strings, not as numbers or dates.
     */
    data class CashBack(
        override val title: String,
        override val urlAndroid: String,
        val subtitle: String,
        val amount: String,
        val expirationDate: String
    ) : BannerStateUI(title, urlAndroid)
}
