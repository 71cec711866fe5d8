/*
 * Holds platform options; androidUsefulVersion is minimumUsefulVersion as text, or null when
 * unset.
 */
package com.valvonix.partners.domain.config.model

data class ConfigOption(
    val is2FaEnabled: Boolean,
    val minimumUsefulVersion: Int? = null
) {
    val androidUsefulVersion: String?
        get() = minimumUsefulVersion?.toString()
}
