/*
 * Immutable record of one pipeline: workflow id, status, WorkFlow, fallbacks and two nullable
 * URLs.
 */
package com.valvonix.partners.mfa.domain.entity

data class MfaPipeline(
    val workflowId: String,
    val status: MfaPipelineStatus,
    val workFlow: WorkFlow,
    val fallbacks: List<Fallback>,
    val sendUrl: String?,
    val verifyUrl: String?
)
