/*
 * Serves the thank-you configuration straight from the runtime ThankYouState on every read, so it
 * always reflects the state's current value.
 */
package com.sdk.getidlib.model.data.repository.thank_you

import com.sdk.getidlib.model.app.thank_you.ThankYouConfig
import com.sdk.getidlib.model.data.cache.runtime.ThankYouState

class ThankYouRepositoryImpl(
    private val thankYouState: ThankYouState
) : ThankYouRepository {
    override val thankYouConfig: ThankYouConfig get() = thankYouState.thankYouConfig
}
