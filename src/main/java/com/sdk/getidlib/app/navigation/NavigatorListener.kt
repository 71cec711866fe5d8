package com.sdk.getidlib.app.navigation

/**
 * Told the key of each screen the navigator opens.
 */
interface NavigatorListener {
    fun currentScreen(screenKey: String)
}
