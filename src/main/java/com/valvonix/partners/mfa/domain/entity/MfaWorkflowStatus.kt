/*
 * Enumerates three workflow states: ACTIVE, DEPLETED and SUCCEEDED, with no other values.
 */
package com.valvonix.partners.mfa.domain.entity

enum class MfaWorkflowStatus {
    ACTIVE,
    DEPLETED,
    SUCCEEDED
}
