/*
 * Exposes the liveness screen, with all behaviour inherited unchanged from LivenessFragmentMain.
 */
package com.sdk.getidlib.ui.features.liveness

class LivenessFragment : LivenessFragmentMain()
