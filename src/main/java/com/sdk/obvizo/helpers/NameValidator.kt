/*
 * Decides whether a person's name is acceptable. An empty string always passes; otherwise the raw
 * length must be 2 to 32 and the trimmed name must pass every pattern and edge check.
 */
package com.sdk.obvizo.helpers

object NameValidator {
    fun isValidName(name: String): Boolean {

        val trimmedName = name.trim()
        // Matches only when the whole name consists of characters outside the listed set, digits
        // and line breaks. A true match therefore means none of them are present.
        val forbiddenCharsPattern = "[^\u00f7:@#\$%&_+*=~^`\u201c\u2018,;!?|/\\\\(){}\\[\\]<>\\.\u20ac\u00a5\u00a2\u00a3\u20bd\u20a8\u20a9\u0e3f\u20ba\u20ae\u20b1\u20ad\u20b4\u20b9\ufdfc\u0bf9\u0af1\u09f3\u09f2\u20a6\u20b2\u20aa\u20a1\u20ab\u17db\u20b5\u20a2\u20b0\u20a3\u20a0\u20a5\u20b3\u20a4\u20b8\u20a7\u20af\u20b6\u00ae\u00a9\u2117\u2122\u2120\u2116\u00aa\u2103\u2109\u2100\u2101\u2105\u2106\u00a7\\d\\r\\n]*"
        val multipleSpacesPattern = "^(?!.*  ).*$"
        val multipleDashesPattern = "^(?!.*--).*$"
        val symbolsPattern = "^(?!.*[\\p{So}]).*$"
        val notStartingOrEndingWithQuote = !trimmedName.startsWith("'")
        val notStartingOrEndingWithDash = !trimmedName.startsWith("-") && !trimmedName.endsWith("-")

        val forbiddenCharsRegex = Regex(forbiddenCharsPattern)
        val multipleSpacesRegex = Regex(multipleSpacesPattern)
        val multipleDashesRegex = Regex(multipleDashesPattern)
        val symbolsRegex = Regex(symbolsPattern)

        // Length is checked on the untrimmed input, the patterns on the trimmed one
        val allowedNameLength = 2..32
        val isNameLengthValid = allowedNameLength.contains(name.length)
        // Each matches() result is true when the name passes, meaning the pattern found nothing
        // disallowed. For example, "Jo--e" fails the dash check and "Anna  Lee" fails the
        // double-space check.
        val containsForbiddenChars = trimmedName.matches(forbiddenCharsRegex)
        val containsMultipleSpaces = trimmedName.matches(multipleSpacesRegex)
        val containsMultipleDashes = trimmedName.matches(multipleDashesRegex)
        val containsSymbols = trimmedName.matches(symbolsRegex)

        val isValid = isNameLengthValid && containsForbiddenChars && containsMultipleSpaces && containsMultipleDashes && containsSymbols && notStartingOrEndingWithQuote && notStartingOrEndingWithDash
        // Empty input passes regardless, so a required-field rule must come from another
        // validator. A single letter such as "A" fails on length.
        return name.isEmpty() || isValid
    }
}
