/*
 * Holds the UTM and partner-code values for a deep link, together with the key names used to look
 * them up.
 */
package com.valvonix.partners.services.analytics.data

/**
 * Every field except content is var, so parsed values can overwrite the defaults after
 * construction.
 */
data class DeepLinkParams(
    var campaign: String = "none",
    var medium: String = "android",
    var source: String = "mobile_main_app",
    var term: String = "none",
    val content: String = "mobile_main_app",
    var partnerCode: String? = null
) {

    companion object {
        const val UTM_CAMPAIGN = "utm_campaign"

        const val UTM_MEDIUM = "utm_medium"

        const val UTM_SOURCE = "utm_source"

        const val UTM_TERM = "utm_term"

        const val PARTNER_CODE_NEW = "deep_link_value"

        const val PARTNER_CODE_SUB = "deep_link_sub1"

        const val APPSFLYER_MEDIA_SOURCE = "media_source"

        const val APPSFLYER_CAMPAIGN = "campaign"

        const val PARTNER_CODE = "g"

        const val PARTNER_CODE_PREFIX = "g_"

        /**
         * Unlike the default constructor, this blanks every field, content included.
         */
        val empty = DeepLinkParams(
           "", "", "", "", "", null
        )
    }

}
