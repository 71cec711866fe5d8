package com.sdk.getidlib.model.app.selfie

/**
 * Selfie settings of the flow: whether the selfie guidelines are shown first.
 */
data class SelfieConfig(val isShowGuidelines: Boolean = false)
