/*
 * Holds one session's display values, with the device type already mapped to DeviceType.
 */
package com.valvonix.partners.active_session.domain.model

data class SessionAttributesUI(
    val isCurrentSession: Boolean,
    val deviceType: DeviceType,
    val isActive: Boolean,
    val lastIp: String,
    val userAgent: String?,
    val signedIn: String,
    val lastActivity: String
)
