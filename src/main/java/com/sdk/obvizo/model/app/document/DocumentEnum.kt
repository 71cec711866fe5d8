/*
 * Maps each supported identity document kind to its hyphenated name, and back.
 */
package com.sdk.obvizo.model.app.document

enum class DocumentEnum(val documentName: String) {
    PASSPORT("passport"),
    DOMESTIC_PASSPORT("domestic-passport"),
    DRIVING_LICENCE("driving-licence"),
    ID_CARD("id-card"),
    RESIDENCE_PERMIT("residence-permit"),
    VOTER_CARD("voter-card"),
    ADDRESS_CARD("address-card");

    companion object {
        fun fromDocumentName(docName: String): DocumentEnum {
            // first throws NoSuchElementException when no name matches exactly, for example
            // "Passport" with a capital letter.
            return values().first { it.documentName == docName }
        }
    }
}
