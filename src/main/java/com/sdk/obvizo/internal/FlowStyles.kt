/*
 * Pairs the theme used in light mode with the one used in dark mode.
 */
package com.sdk.obvizo.internal

data class FlowStyles(val lightTheme: FlowTheme, val darkTheme: FlowTheme) {

    companion object {

        /**
         * The default uses FlowTheme.default for both the light and the dark theme.
         */
        val default: FlowStyles
            get() = FlowStyles(FlowTheme.default, FlowTheme.default)
    }
}
