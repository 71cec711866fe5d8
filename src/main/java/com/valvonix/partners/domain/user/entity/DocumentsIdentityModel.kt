/*
 * Pairs a document uid with its conform state and an optional comment.
 */
package com.valvonix.partners.domain.user.entity

import com.valvonix.partners.services.network.response.DocumentConformState

data class DocumentsIdentityModel(
    val uid: String,
    val status: DocumentConformState,
    val comment: String?,
)
