/*
 * Holds the dictionary name, log level and language-choice switch that shape a flow.
 */
package com.sdk.obvizo.internal
import com.sdk.getidlib.internal.LogLevel

data class FlowSettings(val dictionary: String, val logLevel: LogLevel, val showLanguageChoice: Boolean) {

    companion object {

        /**
         * The getter builds a new instance on each access, using "default", DEBUG and false.
         */
        val default: FlowSettings
            get() = FlowSettings("default", LogLevel.DEBUG, false)
    }
}
