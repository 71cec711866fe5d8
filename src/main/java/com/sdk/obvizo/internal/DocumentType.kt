/*
 * Maps the supported document kinds to their raw string values, lists them and looks one up from a
 * string.
 */
package com.sdk.obvizo.internal

enum class DocumentType(val rawValue: String) {
    PASSPORT("passport"),
    DRIVING_LICENCE("driving-licence"),
    ID_CARD("id-card"),
    RESIDENCE_PERMIT("residence-permit"),
    VOTER_CARD("voter-card"),
    DOMESTIC_PASSPORT("domestic-passport");

    companion object {
        /**
         * Both lists put ID_CARD first, not in declaration order, so callers that depend on order
         * get this fixed sequence.
         */
        fun allDocumentNames(): List<String> {
            return listOf(
                ID_CARD.rawValue,
                PASSPORT.rawValue,
                DRIVING_LICENCE.rawValue,
                RESIDENCE_PERMIT.rawValue,
                VOTER_CARD.rawValue,
                DOMESTIC_PASSPORT.rawValue,
            )
        }

        fun allDocumentTypes(): List<DocumentType> {
            return listOf(
                ID_CARD,
                PASSPORT,
                DRIVING_LICENCE,
                RESIDENCE_PERMIT,
                VOTER_CARD,
                DOMESTIC_PASSPORT,
            )
        }

        /**
         * Uses a linear scan with an exact, case-sensitive match; null or unmatched input returns
         * null.
         */
        fun getDocumentType(rawValue: String?): DocumentType? {
            for (documentType in values()) {
                if (documentType.rawValue == rawValue) {
                    return documentType
                }

            }
            return null
        }
    }
}
