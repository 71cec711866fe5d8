/*
 * Groups an MFA workflow's status, name and options into one immutable value.
 */
package com.valvonix.partners.mfa.domain.entity

data class WorkFlow(
    val status: MfaWorkflowStatus,
    val name: MfaName,
    val options: Options,
)
