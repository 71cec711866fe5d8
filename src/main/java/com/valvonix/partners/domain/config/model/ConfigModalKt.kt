/*
 * Maps a ConfigResponse to the domain ConfigModal by picking the platform entry for Android and
 * copying its options and endpoints field by field into the domain types.
 */
@file:JvmName("ConfigModalKt")

package com.valvonix.partners.domain.config.model

import com.valvonix.partners.services.network.response.ConfigResponse

fun ConfigResponse.toModal(): ConfigModal {
    // Only the first platform named exactly "android" is used; a response without one throws a
    // plain Exception that callers must handle.
    val currentOs = platforms.firstOrNull { it.name == "android" }
        ?: throw Exception("no android data")

    return ConfigModal(
        ConfigPlatform(
            name = currentOs.name,
            options = ConfigOption(
                is2FaEnabled = currentOs.options.twoFaEnabled,
                minimumUsefulVersion = currentOs.options.minimumUsefulVersion
            ),
            configEndPoint = ConfigEndPoint(
                webViewUrl = currentOs.endPoint.webViewUrl,
                baseUrl = currentOs.endPoint.baseUrl,
                iconUrl = currentOs.endPoint.iconUrl,
                partnersUrl = currentOs.endPoint.partnersUrl,
                websocket = ConfigWebsocket(currentOs.endPoint.websocket.userdator),
                getIdUrl = currentOs.endPoint.getIdUrl
            )
        )
    )
}
