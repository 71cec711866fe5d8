/*
 * Declares read access to the thank-you step's configuration.
 */
package com.sdk.getidlib.model.data.repository.thank_you

import com.sdk.getidlib.model.app.thank_you.ThankYouConfig

/**
 * The thank-you step's settings.
 */
interface ThankYouRepository {
    val thankYouConfig: ThankYouConfig
}
