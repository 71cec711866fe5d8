/*
 * Decodes a JSON selfie response with Gson into an UploadedSelfie, or returns null when the file
 * id is missing or empty or the conclusion is absent or unrecognised.
 */
package com.sdk.obvizo.internal

import com.google.gson.Gson
import com.sdk.obvizo.model.entity.selfie.SelfieData

class SelfieResponseParser {

    private fun validate(selfie: SelfieData): UploadedSelfie? {
        val conclusion = selfie.conclusion?.let {
            UploadedSelfie.Conclusion.getConclusion(
                rawValue = it
            )
        }

        // Returns a result only when there is a non-empty fileId and a conclusion that
        // getConclusion resolved to a non-null value.
        return if (selfie.fileId == null || selfie.fileId!!.isEmpty() || conclusion == null) {
            null
        } else {
            UploadedSelfie(
                fileId = selfie.fileId!!, conclusion = conclusion
            )
        }
    }

    fun decode(
        jsonData: String
    ): UploadedSelfie? {
        val gson: Gson = Gson()
        val data: SelfieData? = gson.fromJson(jsonData, SelfieData::class.java)
        return data?.let { validate(it) }
    }
}
