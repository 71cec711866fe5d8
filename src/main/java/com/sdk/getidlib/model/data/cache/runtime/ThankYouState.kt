/*
 * Holds the thank-you screen config, and clean() replaces it with a newly built default
 * ThankYouConfig.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.model.app.thank_you.ThankYouConfig

class ThankYouState {

    var thankYouConfig = defaultThankYouConfig()

    private fun defaultThankYouConfig(): ThankYouConfig = ThankYouConfig()
    fun clean() {
        thankYouConfig = defaultThankYouConfig()
    }
}
