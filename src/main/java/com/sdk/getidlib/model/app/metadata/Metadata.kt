package com.sdk.getidlib.model.app.metadata

/**
 * What the host app attaches to an application: its own id for the user and free labels.
 */
data class Metadata(
    val externalId: String? = null,
    val labels: Map<String, String>? = null
)
