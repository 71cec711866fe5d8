package com.valvonix.partners.services.analytics.data

/**
 * An event the analytics trackers log under its name.
 */
interface AnalyticsEvent {
    val name: String
}
