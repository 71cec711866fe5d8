/*
 * Holds signature capture data: field id, time window, point strokes, match criteria and the
 * required match count. clean() resets the first five fields but keeps criteria and
 * requiredMatches.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.utils.signature.SignaturePoint
import com.sdk.obvizo.utils.signature.SignatureCriterion

class SignatureState {
    var fieldId: String? = null
    var timezone: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var signatureData: List<List<SignaturePoint>> = ArrayList()
    var criteria: List<SignatureCriterion> = emptyList()
    var requiredMatches: Int = 0

    fun clean() {
        fieldId = null
        timezone = null
        startDate = null
        endDate = null
        signatureData = ArrayList()
    }
}
