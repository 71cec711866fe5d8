package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.utils.signature.SignaturePoint

class SignatureState {
    var fieldId: String? = null
    var timezone: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var signatureData: List<List<SignaturePoint>> = ArrayList()

    /**
     * Assigns a new list, so earlier references keep their points.
     */
    fun clean() {
        fieldId = null
        timezone = null
        startDate = null
        endDate = null
        signatureData = ArrayList()
    }
}
