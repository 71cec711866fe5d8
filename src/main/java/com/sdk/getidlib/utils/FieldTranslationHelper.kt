/*
 * Maps hyphenated profile field identifiers to their localized display labels through
 * Localization.translation, with one TranslationKey for each known identifier. Callers get a
 * readable label for every listed identifier and get the raw identifier back for anything else, so
 * unexpected input passes through instead of failing.
 */
package com.sdk.getidlib.utils

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey

object FieldTranslationHelper {

    fun getTranslatedField(field: String): String {
        // Matching is exact and case-sensitive on the whole string, so "Email" or "email " with a
        // trailing space falls to the else branch and comes back unchanged. Both "sex" and
        // "gender" resolve to the same sex label. The lookup runs on every call and nothing is
        // cached here, so each call asks Localization afresh.
        return when (field) {
            "last-name" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
            "first-name" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
            "date-of-birth" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
            "date-of-issue" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
            "date-of-expiry" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
            "sex" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
            "gender" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
            "signature" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SIGNATURE)
            "city-of-residence" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
            "country-of-residence" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
            "nationality" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
            "document-number" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
            "email" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
            "phone-number" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
            "address" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
            "personal-number" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)

            else -> field
        }
    }
}
