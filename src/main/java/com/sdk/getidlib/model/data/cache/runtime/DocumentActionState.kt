/*
 * Keeps the current document action type string in memory; clean empties it.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.obvizo.helpers.empty

class DocumentActionState {
    var documentActionType: String = String.empty
    fun clean() {
        documentActionType = String.empty
    }
}
