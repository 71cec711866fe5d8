package com.sdk.getidlib.model.data.repository.document_action

import com.sdk.getidlib.model.data.cache.runtime.DocumentActionState

/**
 * The document action step and its state.
 */
interface DocumentActionRepository {
    val documentActionState: DocumentActionState
}
