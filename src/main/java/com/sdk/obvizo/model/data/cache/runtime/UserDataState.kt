package com.sdk.obvizo.model.data.cache.runtime

/**
 * Data class for saving user data parameters from different steps.
 */
class UserDataState {
    var profileDataFirstName: String = ""
    var profileDataLastName: String = ""
    var originalFirstName: String = ""
    var originalLastName: String = ""
    var originalFullName: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var fullName: String = ""


    /**
     * Cleans all data from parameters.
     */
    fun clean() {
        profileDataFirstName = ""
        profileDataLastName = ""
        originalFirstName = ""
        originalLastName = ""
        originalFullName = ""
        firstName = ""
        lastName = ""
        fullName = ""
    }

    /**
     * Sets value for particular name field.
     * @param name - value of particular name field
     * @param fieldName - type of field which needs to be set (full-name, profile-last-name, profile-first-name,
     * last-name, first-name, original-last-name, original-first-name, original-full-name)
     */
    fun setNameField(name: String, fieldName: String) {
        // Any fieldName not listed here is ignored silently and no field changes.
        when (fieldName) {
            "full-name" -> fullName = name
            "profile-last-name" -> profileDataLastName = name
            "profile-first-name" -> profileDataFirstName = name
            "first-name" -> firstName = name
            "original-last-name" -> originalLastName = name
            "original-first-name" -> originalFirstName = name
            "original-full-name" -> originalFullName = name
            "last-name" -> lastName = name
        }
    }

    fun getFullFormatedName(): String {
        // Sources are tried in a fixed order: profile names, original names, original full name,
        // plain names, then plain full name. A first/last pair is used only when both halves are
        // non-empty. For example, with firstName "Ann", lastName "Lee" and fullName "X", the
        // result is "Ann Lee".
        return if (!profileDataFirstName.isNullOrEmpty() && !profileDataLastName.isNullOrEmpty())
            "$profileDataFirstName $profileDataLastName"
        else if (!originalFirstName.isNullOrEmpty() && !originalLastName.isNullOrEmpty())
            "$originalFirstName $originalLastName"
        else if (!originalFullName.isNullOrEmpty())
            // This is reached only when neither profile nor original first/last pair is complete.
            originalFullName
        else if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty())
            "$firstName $lastName"
        else if (!fullName.isNullOrEmpty())
            fullName
        else
            ""
    }
}
