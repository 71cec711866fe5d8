/*
 * Maps the text codes in country data to app values. Side composition names become DocumentState
 * values, and document type codes become Document entries with a translated title. The two
 * composition mappers accept the same four names but differ on unknown input:
 * getDocumentComposition falls back to FRONT_BACK, while getDocumentCompositionByName returns
 * null. getDocumentField returns null for unknown codes, which ChoosingDocumentTypePresenter uses
 * to leave them out of its list.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.obvizo.model.entity.countries.Document
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

internal object DocumentConverter {

    /**
     * Only the title is translated; the raw code is kept as the name, and the second argument is
     * always false.
     */
    private fun getField(title: String, name: String) = Document(
        title,
        false,
        name
    )

    fun getDocumentComposition(country: Country, document: String): DocumentState {
        // Only the first entry of the document's composition list counts; for example, ["single",
        // ...] gives SINGLE. A null sideCompositions, a missing document key or an unrecognised
        // first entry all give FRONT_BACK. An empty list makes first() throw
        // NoSuchElementException.
        return when (country.sideCompositions?.get(document)?.first()) {
            "single" -> return DocumentState.SINGLE
            "front-back" -> return DocumentState.FRONT_BACK
            "booklet" -> return DocumentState.BOOKLET
            "top-bottom" -> return DocumentState.TOP_BOTTOM
            else -> DocumentState.FRONT_BACK
        }
    }

    fun getDocumentCompositionByName(compositionName: String?): DocumentState? {
        // Null or unrecognised names give null, leaving the default to the caller.
        return when (compositionName) {
            "single" -> return DocumentState.SINGLE
            "front-back" -> return DocumentState.FRONT_BACK
            "booklet" -> return DocumentState.BOOKLET
            "top-bottom" -> return DocumentState.TOP_BOTTOM
            else -> null
        }
    }

    fun getDocumentField(document: String): Document? {
        // Eight codes are matched exactly. For example, "id-card" gives a Document titled with the
        // DOCUMENT_TYPES_IDCARD translation and named "id-card". Any other code, including a
        // differently cased one, gives null.
        return when (document) {
            "voter-card" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_VOTERCARD),
                document
            )

            "tax-card" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_TAXCARD),
                document
            )

            "driving-licence" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_DRIVINGLICENCE),
                document
            )

            "address-card" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_ADDRESSCARD),
                document
            )

            "domestic-passport" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_DOMESTICPASSPORT),
                document
            )

            "passport" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_PASSPORT),
                document
            )

            "residence-permit" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_RESIDENCEPERMIT),
                document
            )

            "id-card" -> getField(
                Localization.translation(TranslationKey.DOCUMENT_TYPES_IDCARD),
                document
            )

            else -> null
        }
    }
}
