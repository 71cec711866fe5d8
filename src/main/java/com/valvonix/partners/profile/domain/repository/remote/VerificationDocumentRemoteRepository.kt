/*
 * Adapts the ApiVerificationDocument network API into domain values. getDocuments asks for a
 * user's documents and maps each response item's attributes to a Document. verifyAgreementRisks
 * sends an accepted-agreement request and reduces each reply to Unit.
 */
package com.valvonix.partners.profile.domain.repository.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.profile.domain.entity.Document
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiVerificationDocument
import com.valvonix.partners.services.network.request.VerifyAgreementRisksRequest
import com.valvonix.partners.services.network.response.DocumentAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class VerificationDocumentRemoteRepository :
    NetworkRepository<ApiVerificationDocument>(ApiVerificationDocument::class.java) {

    /**
     * Copies only uid, status and comment, and drops any other field on DocumentAttribute.
     */
    internal fun mapDocumentAttributeToDocument(attributes: DocumentAttribute): Document =
        Document(
            uid = attributes.uid,
            status = attributes.status,
            comment = attributes.comment
        )

    fun getDocuments(
        userUid: String,
    ): Flow<List<Document>> {
        // Each emitted response becomes one list in the order of response.data, and an empty data
        // list gives an empty list.
        return api.getAllDocumentsOnConfirm(
            userUid = userUid,
        ).map { response ->
            response.data.map { mapDocumentAttributeToDocument(it.attributes) }
        }
    }

    /**
     * The request always sets customerAgreementAccepted to true, so callers cannot send a refusal
     * through this method.
     */
    fun verifyAgreementRisks(): Flow<Unit> = api.verifyAgreementRisks(
        VerifyAgreementRisksRequest(
            customerAgreementAccepted = true
        )
    ).map {
        Unit
    }
}
