package com.sdk.getidlib.model.app.navigation

/**
 * One step of the verification flow: the screen key, whether it is active, whether the standard
 * flow added it (not the configuration), and for a Form step its title.
 */
data class ScreenFlowItem(
    val name: String,
    val isActive: Boolean = true,
    val isStandardFlow: Boolean = false,
    val formTitle: String? = null
)
