/*
 * Public selfie screen fragment; its body is empty, so all behavior comes from SelfieFragmentMain.
 */
package com.sdk.getidlib.ui.features.selfie

class SelfieFragment: SelfieFragmentMain()
