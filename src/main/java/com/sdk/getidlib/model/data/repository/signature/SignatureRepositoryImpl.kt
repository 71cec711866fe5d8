/*
 * Stores the signature step in SignatureState and its image in PhotoState, and uploads that image
 * through appService. A caller sets the criteria, field id, drawn points, times and image, then
 * calls uploadSignatureImage. The upload sends whatever image PhotoState holds at that moment. The
 * getters read the states directly, so other holders of those state objects see the same values.
 */
package com.sdk.getidlib.model.data.repository.signature

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.cache.runtime.SignatureState
import com.sdk.getidlib.utils.signature.SignaturePoint
import com.sdk.obvizo.model.entity.files.UploadResponse
import com.sdk.obvizo.utils.signature.SignatureCriterion
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File
import java.util.TimeZone

class SignatureRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val photoState: PhotoState,
    private val signatureState: SignatureState
) : SignatureRepository {

    override val fieldId: String? get() = signatureState.fieldId
    override val signatureData: List<List<SignaturePoint>> get() = signatureState.signatureData
    override val startDate: String? get() = signatureState.startDate
    override val endDate: String? get() = signatureState.endDate
    override val timezone: String? get() = signatureState.timezone

    override fun getCriteria(): List<SignatureCriterion> = signatureState.criteria

    override fun getRequiredMatches(): Int = signatureState.requiredMatches

    override fun setCriteria(criteria: List<SignatureCriterion>?, requiredMatches: Int?) {
        // Nulls fall back to empty values: setCriteria(null, null) leaves an empty criteria list
        // and 0 required matches.
        signatureState.criteria = criteria.orEmpty()
        signatureState.requiredMatches = requiredMatches ?: 0
    }

    override fun setFieldId(fieldId: String?) {
        signatureState.fieldId = fieldId
    }

    override fun setSignatureData(signatureData: List<List<SignaturePoint>>) {
        signatureState.signatureData = signatureData
    }

    override fun setPhotoStateImage(image: File?) {
        // Written to PhotoState, not SignatureState, and passing null clears the image, so a later
        // upload sends nothing.
        photoState.signatureImage = image
    }

    override fun setTimezone() {
        // Stores the device's default time zone id at the moment of the call, not a value passed
        // in.
        signatureState.timezone = TimeZone.getDefault().id
    }

    override fun setStartDate(startDate: String) {
        signatureState.startDate = startDate
    }

    override fun setEndDate(endDate: String) {
        signatureState.endDate = endDate
    }

    override suspend fun uploadSignatureImage(): Response<UploadResponse>? {
        // Returns null without sending a request when no image is set, so callers must handle a
        // null result as well as a failed response.
        val image = photoState.signatureImage ?: return null
        // Sent as a multipart part named file, with the file's own name and type image/png
        // whatever the file's real format.
        val part = MultipartBody.Part.createFormData(
            "file", image.name, image.asRequestBody("image/png".toMediaTypeOrNull())
        )
        return networkComponent.appService().uploadFile(part)
    }

}
