/*
 * Result of a selfie upload: its file ID and a face-check conclusion.
 */
package com.sdk.obvizo.internal

data class UploadedSelfie(
        val fileId: String,
        val conclusion: Conclusion
) {
    enum class Conclusion(val rawValue: String) {
        OK("ok"),
        NO_FACE("no-face"),
        MULTIPLE_FACES("multiple-faces");

        companion object {
            /**
             * Exact, case-sensitive match; unlisted values such as "No-Face" return null.
             */
            fun getConclusion(rawValue: String): Conclusion? {
                return values().find { it.rawValue == rawValue }
            }
        }
    }
}
