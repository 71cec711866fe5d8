package com.sdk.getidlib.model.data.repository.signature

import com.sdk.getidlib.utils.signature.SignaturePoint
import com.sdk.obvizo.model.entity.files.UploadResponse
import com.sdk.obvizo.utils.signature.SignatureCriterion
import retrofit2.Response
import java.io.File

/**
 * The signature step: the checks a signature must pass, and the drawn signature, its image and the
 * id the image got on upload.
 */
interface SignatureRepository {
    val fieldId: String?
    val signatureData: List<List<SignaturePoint>>
    val startDate: String?
    val endDate: String?
    val timezone: String?
    fun getCriteria(): List<SignatureCriterion>
    fun getRequiredMatches(): Int
    fun setCriteria(criteria: List<SignatureCriterion>?, requiredMatches: Int?)
    fun setFieldId(fieldId: String?)
    fun setSignatureData(signatureData: List<List<SignaturePoint>>)
    fun setPhotoStateImage(image: File?)
    fun setTimezone()
    fun setStartDate(startDate: String)
    fun setEndDate(endDate: String)
    suspend fun uploadSignatureImage(): Response<UploadResponse>?
}
