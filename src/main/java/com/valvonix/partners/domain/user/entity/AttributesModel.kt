/*
 * Groups a user's uid, email and names with email and phone order and identity models, plus a list
 * of document identities that can be looked up by uid.
 */
package com.valvonix.partners.domain.user.entity

import kotlin.collections.firstOrNull

/**
 * Calling with no argument never matches, because every document uid is non-null, so the first
 * document is returned; an empty list yields null.
 */
data class AttributesModel(
    val uid: String,
    val email: String,
    val name: String,
    val lastName: String?,
    val firstName: String?,
    val emailOrder: EmailOrderModel,
    val emailIdentity: EmailIdentityModel,
    val phoneOrder: PhoneOrderModel,
    val phoneIdentity: PhoneIdentityModel,
    val documentIdentity: List<DocumentsIdentityModel>,
    val customerAgreementRequired: Boolean = false,
) {
    // Falls back to the first document when none matches the given uid
    fun getDocumentIdentity(currentUuidDocument: String? = null): DocumentsIdentityModel? =
        documentIdentity.find { it.uid == currentUuidDocument }
            ?: documentIdentity.firstOrNull()
}
