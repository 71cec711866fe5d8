/*
 * Converts a network MFA response into the domain MfaData. Status strings become enums, name
 * strings become MfaName values, timestamps become dates through DateTimeInteractor, and missing
 * counts become zero. The phone mask is the server's value when it is non-empty, and otherwise a
 * locally masked copy of the caller's phone number, wrapped in directional marks. Unknown status
 * strings throw IllegalArgumentException, while unknown or null names fall back to OTP_SUPPORT.
 */
package com.valvonix.partners.mfa.domain

import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.mfa.domain.entity.Fallback
import com.valvonix.partners.mfa.domain.entity.MfaData
import com.valvonix.partners.mfa.domain.entity.MfaName
import com.valvonix.partners.mfa.domain.entity.MfaPipeline
import com.valvonix.partners.mfa.domain.entity.MfaPipelineStatus
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowStatus
import com.valvonix.partners.mfa.domain.entity.Options
import com.valvonix.partners.mfa.domain.entity.Validation
import com.valvonix.partners.mfa.domain.entity.WorkFlow
import com.valvonix.partners.services.network.response.MfaDataResponse

/**
 * phoneNumber is read only when the server mask is null or empty. credentialsUrl keeps its
 * default, and the validation length defaults to 4 when absent.
 */
fun MfaDataResponse.mapToMfaData(phoneNumber: String?): MfaData {
    val pipeline = pipeline.run {
        MfaPipeline(
            workflowId = this.id,
            status = when (this.status) {
                "wip" -> MfaPipelineStatus.WIP
                "succeeded" -> MfaPipelineStatus.SUCCEEDED
                "failed" -> MfaPipelineStatus.FAILED
                else -> throw IllegalArgumentException("pipeline.status is incorrect value (${this.status})")
            },
            workFlow = WorkFlow(
                status = when (this.workflow.status) {
                    "active" -> MfaWorkflowStatus.ACTIVE
                    "succeeded" -> MfaWorkflowStatus.SUCCEEDED
                    "depleted" -> MfaWorkflowStatus.DEPLETED
                    else -> throw IllegalArgumentException("pipeline.workflow.status is incorrect value (${this.workflow.status})")
                },
                name = workflow.name.mapToFormName(),
                options = Options(
                    isOtpSent = this.workflow.options.let { it.codeExpiresAt != null },
                    phoneMask = run {
                        // An empty server mask counts as missing. If phoneNumber is also null, the
                        // result is "", which still gets wrapped in the marks.
                        val result = workflow.options.phoneMask?.takeIf { it.isNotEmpty() }
                            ?: phoneNumber?.formatPhoneNumber()
                            ?: ""
                        transformToNoRtl(result)
                    },
                    codeExpiresAt = workflow.options.codeExpiresAt?.let { with(DateTimeInteractor) { it.mapToDate() } },
                    remainingVerifications = workflow.options.remainingVerifications ?: 0,
                    remainingSendings = workflow.options.remainingSendings ?: 0,
                    sendingCooldownRemaining = (workflow.options.sendingCooldownRemaining ?: 0f).toInt(),
                    sendingCooldownUntil = workflow.options.sendingCooldownUntil?.let { with(DateTimeInteractor) { it.mapToDate() } },
                    Validation(workflow.options.validation?.length ?: 4)
                )
            ),
            fallbacks = fallbacks.map { Fallback(it.name.mapToFallbackType(), it.url) },
            sendUrl = workflow.sendUrl,
            verifyUrl = workflow.verifyUrl
        )
    }

    return MfaData(pipeline)
}

// Wraps the value in left-to-right override marks so it is shown unchanged in RTL layouts
private fun transformToNoRtl(value: String): String {
    return "\u202D$value\u202C"
}

/**
 * Keeps the first 3 and last 4 characters and stars the rest, so "+12345678901" becomes
 * "+12*****8901".
 */
private fun String.formatPhoneNumber(): String {
    val countryCodeLength = 3
    val visibleEnd = 4
    val visibleStart = 1

    return if (length >= countryCodeLength + visibleEnd) {
        // hidden digits = length - (visible countryCode part + visible end)
        val hiddenDigitsCount = length - (countryCodeLength + visibleEnd)
        val maskedMiddle = "*".repeat(hiddenDigitsCount)
        "${take(countryCodeLength)}$maskedMiddle${takeLast(visibleEnd)}"
    } else if (length > visibleEnd) {
        val hiddenDigitsCount = length - visibleEnd
        val maskedMiddle = "*".repeat(hiddenDigitsCount)
        "${take(countryCodeLength)}$maskedMiddle${takeLast(visibleStart)}"
    } else {
        // Strings of 4 or fewer characters are shown unmasked.
        this
    }
}

private fun String.normalize(): String {
    return this
        .replace(regex = """\p{C}""".toRegex(), replacement = "")
        .trim()
        .lowercase()
}

/**
 * Matches against lowercased enum names. Both null input and no match give OTP_SUPPORT.
 */
private fun String?.mapToFallbackType(): MfaName {
    return this?.normalize()?.let { key ->
        MfaName.values().find { it.name.lowercase() == key }
    } ?: MfaName.OTP_SUPPORT
}

/**
 * Same lookup as the fallback mapping, but public, and used here for the workflow name.
 */
fun String?.mapToFormName(): MfaName {
    return this?.normalize()?.let { key ->
        MfaName.values().find { it.name.lowercase() == key }
    } ?: MfaName.OTP_SUPPORT
}
