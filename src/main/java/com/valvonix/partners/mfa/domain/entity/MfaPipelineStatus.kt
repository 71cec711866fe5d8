/*
 * The three values a pipeline's status can hold: WIP, SUCCEEDED or FAILED.
 */
package com.valvonix.partners.mfa.domain.entity

enum class MfaPipelineStatus {
    WIP,
    SUCCEEDED,
    FAILED;
}
