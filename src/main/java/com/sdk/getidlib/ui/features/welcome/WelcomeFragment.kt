/*
 * Concrete welcome fragment; all behaviour comes from WelcomeFragmentMain.
 */
package com.sdk.getidlib.ui.features.welcome

class WelcomeFragment : WelcomeFragmentMain()
