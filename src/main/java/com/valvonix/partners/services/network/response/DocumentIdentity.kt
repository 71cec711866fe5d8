/*
 * Pairs a uid with its DocumentConformState and an optional comment.
 */
package com.valvonix.partners.services.network.response

data class DocumentIdentity(
    val uid: String,
    val status: DocumentConformState,
    val comment: String?,
)
