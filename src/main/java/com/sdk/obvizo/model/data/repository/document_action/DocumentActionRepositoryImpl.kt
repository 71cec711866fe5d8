/*
 * Exposes the DocumentActionState passed to the constructor as the documentActionState property
 * required by DocumentActionRepository, and adds no behaviour of its own.
 */
package com.sdk.obvizo.model.data.repository.document_action

import androidx.compose.runtime.internal.StabilityInferred
import com.sdk.getidlib.model.data.cache.runtime.DocumentActionState
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository

@StabilityInferred(parameters = 0)
class DocumentActionRepositoryImpl(
    override val documentActionState: DocumentActionState
) : DocumentActionRepository
