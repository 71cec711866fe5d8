/*
 * Contract for reporting an analytics event to a tracker backend, with optional parameters.
 */
package com.valvonix.partners.services.analytics.trackers

import androidx.collection.ArrayMap
import com.valvonix.partners.services.analytics.data.AnalyticsEvent

interface IAnalyticsTracker {
	fun trackEvent(event: AnalyticsEvent, parameters: ArrayMap<String, Any>? = null)
}
