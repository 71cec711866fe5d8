/*
 * Wraps a document action type string, empty by default, behind a getter.
 */
package com.sdk.obvizo.model.app.document_action

import com.sdk.obvizo.helpers.empty

internal class DocumentAction(
    var documentActionType: String = String.empty,
) {

    fun getActionType(): String {
        return documentActionType
    }
}
