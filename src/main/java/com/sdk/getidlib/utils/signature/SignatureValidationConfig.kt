package com.sdk.getidlib.utils.signature

import com.sdk.obvizo.utils.signature.SignatureCriterion

/**
 * The signature checks: each criterion is one metric's minimum, and at least requiredMatches of
 * them must pass.
 */
data class SignatureValidationConfig(
    val criteria: List<SignatureCriterion>,
    val requiredMatches: Int
)
