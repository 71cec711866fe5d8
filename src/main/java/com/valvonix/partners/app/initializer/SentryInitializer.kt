/*
 * androidx.startup initializer that starts Sentry error reporting with fixed production settings
 * and needs no other initializer first.
 */
package com.valvonix.partners.app.initializer

import android.content.Context

import androidx.startup.Initializer

import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

class SentryInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The DSN is read from a JVM system property and falls back to the literal default when
        // the property is unset. Automatic session tracking and the newer performance collection
        // are both turned off.
        SentryAndroid.init(context) { options: SentryAndroidOptions ->
            options.dsn = System.getProperty("partners.sentry_dsn", "https://SENTRY_PUBLIC_KEY@sentry.example/SENTRY_PROJECT_ID")
            options.environment = "PROD"
            options.isEnableAutoSessionTracking = false
            options.isEnablePerformanceV2 = false
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList() // no dependencies
    }
}
