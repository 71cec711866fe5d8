/*
 * Runtime flags for whether consent is shown on the form and whether its checkbox is enabled;
 * clean resets both to false.
 */
package com.sdk.getidlib.model.data.cache.runtime

class ConsentState {
    var isNeedToShowConsentOnForm = defaultConsentState()
    var isCheckBoxConsentEnabled = defaultConsentState()

    private fun defaultConsentState() = false

    fun clean() {
        isNeedToShowConsentOnForm = defaultConsentState()
        isCheckBoxConsentEnabled = defaultConsentState()
    }
}
