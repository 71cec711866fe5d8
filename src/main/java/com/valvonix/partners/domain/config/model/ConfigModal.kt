/*
 * Wraps a ConfigPlatform, exposing its endpoint and options as shortcuts.
 */
package com.valvonix.partners.domain.config.model

data class ConfigModal(
    val configPlatform: ConfigPlatform
) {
    val endPoint: ConfigEndPoint
        get() = configPlatform.configEndPoint

    val options: ConfigOption
        get() = configPlatform.options
}
