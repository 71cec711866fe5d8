/*
 * Pairs a document uid with its conform status and a comment that may be null.
 */
package com.valvonix.partners.profile.domain.entity

import com.valvonix.partners.services.network.response.DocumentConformState

data class Document(
    val uid: String,
    val status: DocumentConformState,
    val comment: String?
)
