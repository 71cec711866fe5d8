/*
 * Sanitizes caller metadata: filter rebuilds a Metadata in which invalid external IDs and labels
 * are dropped, and empty results become null instead of empty values.
 */
package com.sdk.getidlib.internal

import com.sdk.getidlib.model.app.metadata.Metadata

internal class MetadataFilter {

    /**
     * Trims before checking, so "  ab " becomes "ab", while a blank ID or one over 256 characters
     * becomes null.
     */
    private fun filterExternalId(externalId: String?): String? {
        return externalId
            ?.trim()
            ?.takeIf { it.isNotEmpty() && it.length <= 256 }
    }

    private fun filterLabelsMap(labels: Map<String, String>?): Map<String, String>? {

        if (labels.isNullOrEmpty()) return null

        // Keeps at most 31 labels whose key and value are not blank and at most 256 chars long
        val filtered = emptyMap<String, String>().toMutableMap()
        for ((k, v) in labels) {
            // Lengths are checked on the untrimmed key and value, and entries are stored
            // untrimmed. After 31 labels are kept, later entries are ignored in iteration order.
            if (filtered.size < 31 && k.length < 257 && v.length < 257 &&
                k.trim().isNotEmpty() && v.trim().isNotEmpty()
            ) {
                filtered[k] = v
            }
        }
        // Returns null when every label was rejected, the same as for null or empty input.
        return filtered.takeIf { it.isNotEmpty() }
    }

    fun filter(metadata: Metadata?): Metadata? {
        if (metadata == null) return null
        // A non-null input always gives a non-null Metadata, even when both fields end up null.
        return Metadata(
            externalId = filterExternalId(metadata.externalId),
            labels = filterLabelsMap(metadata.labels)
        )
    }
}
