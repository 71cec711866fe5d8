/*
 * Holds endpoint URLs and websocket settings; articlesPartnerUrl just returns partnersUrl.
 */
package com.valvonix.partners.domain.config.model

data class ConfigEndPoint(
    val webViewUrl: String,
    val baseUrl: String,
    val iconUrl: String,
    val partnersUrl: String,
    val websocket: ConfigWebsocket,
    val getIdUrl: String
) {
    val articlesPartnerUrl: String
        get() = partnersUrl
}
