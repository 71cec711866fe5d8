/*
 * Result of an update check, including whether the update is forced.
 */
package com.valvonix.partners.update_app.domain.entity

data class UpdateState(val isAvailableNewVersion: Boolean, val isAvailableNewVersionForce: Boolean, val sourceUpdateType: SourceUpdateType)
