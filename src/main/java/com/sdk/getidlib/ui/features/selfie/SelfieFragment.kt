package com.sdk.getidlib.ui.features.selfie

/**
 * Declares no members of its own; all behavior comes from SelfieFragmentMain.
 */
internal class SelfieFragment: SelfieFragmentMain()
