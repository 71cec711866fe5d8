/*
 * Holds the state of one document capture flow. Most properties read and write straight through to
 * the shared DocumentTypeState, captured files go to PhotoState and names go to UserDataState,
 * while image paths and the tries counter live only in this instance. Capture code calls
 * setFrontImage or setBackImage, and clearFront or clearBack to retake. sendDocument then builds
 * multipart parts from the files held in PhotoState and posts them through the NetworkComponent
 * app service. The client's acceptable documents must be set before the server list arrives,
 * because the server setter filters against the client map and then discards it.
 */
package com.sdk.obvizo.model.data.repository.document_type

import androidx.compose.runtime.internal.StabilityInferred
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.obvizo.internal.AcceptableDocumentsFilter
import com.sdk.getidlib.model.data.cache.runtime.DocumentTypeState
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.obvizo.model.data.cache.runtime.UserDataState
import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.obvizo.model.entity.countries.Document
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.documents.FromGallery
import com.sdk.obvizo.model.entity.documents.ImagesMataData
import com.sdk.obvizo.model.entity.documents.MetaData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.document_type.DocumentConverter
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * The four paths and tries are plain fields of this object, so a new instance starts with null
 * paths and zero tries even when DocumentTypeState still holds earlier values.
 */
@StabilityInferred(parameters = 0)
class DocumentTypeRepositoryImpl(
    private val documentTypeState: DocumentTypeState,
    private val photoState: PhotoState,
    private val userDataState: UserDataState,
    private val networkComponent: NetworkComponent,
) : DocumentTypeRepository {

    /**
     * Read through to DocumentTypeState on every access, so a change made by onUpdateCountry is
     * seen at once.
     */
    override val country: Country get() = documentTypeState.country

    override val document: Document get() = documentTypeState.document

    /**
     * Only setBackImage and clearBack change this.
     */
    override var backPath: String? = null
        private set

    override var frontPath: String? = null
        private set

    override var backPreviewPath: String? = null
        private set

    override var frontPreviewPath: String? = null
        private set

    /**
     * Only incrementTries and resetTries change this.
     */
    override var tries = 0
        private set

    /**
     * Searched by title in getDocumentByName; it starts empty and is filled by callers.
     */
    override var documents = arrayListOf<Document>()

    override val defaultComposition: DocumentState
        get() {
            // Recomputed on every read from the current country and document name, unlike
            // composition, which is a value stored in DocumentTypeState.
            return DocumentConverter.getDocumentComposition(country, document.name)
        }

    /**
     * Holds whatever setAcceptableDocumentsFromServer last stored, which is an empty map rather
     * than null when filtering gives nothing.
     */
    override val acceptableDocuments: Map<String, Country>
        get() = documentTypeState.filteredAcceptableDocuments

    override fun getIsRTL(): Boolean = documentTypeState.isRTL

    override fun setIsRTL(isRTL: Boolean) {
        documentTypeState.isRTL = isRTL
    }

    override val mrzRecord: String
        get() = documentTypeState.mrzRecord

    override fun getIsConsentHintRequired(): Boolean = documentTypeState.isConsentHintRequired

    override val allowDocumentPhotosFromGallery: Boolean
        get() = documentTypeState.allowDocumentPhotosFromGallery

    /**
     * Delegates to UserDataState, the same state that setNameField writes to.
     */
    override val fullName: String
        get() = userDataState.getFullFormatedName()

    override var requiredFields: List<String>
        get() = documentTypeState.requiredFields
        set(value) {
            documentTypeState.requiredFields = value
        }

    override val fromGallery: FromGallery
        get() = documentTypeState.fromGallery

    override val imagesMetaData: ImagesMataData
        get() = documentTypeState.imagesMataData

    override fun getIsPrefillRequired(): Boolean = documentTypeState.isPrefillRequire

    override val frontCachedInjectionCheckFrames: List<InjectionFrame>
        get() = documentTypeState.cachedFrontFrames

    /**
     * Keeps a sliding window of the latest frames: with 5 already cached, the frame at index 0 is
     * dropped before the new one is appended, so the size stays at 5. Only one frame is removed
     * per call.
     */
    override fun cacheFrontInjectionCheckFrame(frame: InjectionFrame) {
        if (documentTypeState.cachedFrontFrames.size >= CACHED_INJECTION_FRAMES_COUNT) {
            documentTypeState.cachedFrontFrames.removeAt(0)
        }
        documentTypeState.cachedFrontFrames.add(frame)
    }

    override val backCachedInjectionCheckFrames: List<InjectionFrame>
        get() = documentTypeState.cachedBackFrames

    /**
     * Same window of 5 as the front cache, kept on the separate back list.
     */
    override fun cacheBackInjectionCheckFrame(frame: InjectionFrame) {
        if (documentTypeState.cachedBackFrames.size >= CACHED_INJECTION_FRAMES_COUNT) {
            documentTypeState.cachedBackFrames.removeAt(0)
        }
        documentTypeState.cachedBackFrames.add(frame)
    }

    override var backId: String?
        get() = documentTypeState.backId
        set(value) {
            documentTypeState.backId = value
        }

    override var frontId: String?
        get() = documentTypeState.frontId
        set(value) {
            documentTypeState.frontId = value
        }

    override var defaultFrameShape: String?
        get() = documentTypeState.defaultFrameShape
        set(value) {
            documentTypeState.defaultFrameShape = value
        }

    override var composition: DocumentState
        get() = documentTypeState.composition
        set(value) {
            documentTypeState.composition = value
        }

    override var useDocumentAutoCapture: Boolean
        get() = documentTypeState.useAutoCapture
        set(value) {
            documentTypeState.useAutoCapture = value
        }

    override fun getIsDocumentAutoCaptureDone(): Boolean = documentTypeState.isDocumentAutoCaptureDone

    override fun setIsDocumentAutoCaptureDone(isDocumentAutoCaptureDone: Boolean) {
        documentTypeState.isDocumentAutoCaptureDone = isDocumentAutoCaptureDone
    }

    override var isInjectionCheckEnabled: Boolean
        get() = documentTypeState.livenessInjectionCheckEnabled
        set(value) {
            documentTypeState.livenessInjectionCheckEnabled = value
        }

    override var isShowGuideline: Boolean
        get() = documentTypeState.isShowGuideline
        set(value) {
            documentTypeState.isShowGuideline = value
        }

    override val numberOfValidationRetries: Int
        get() = documentTypeState.numberOfValidationRetries

    override fun onUpdateCountry(country: Country) {
        documentTypeState.country = country
    }

    override fun onUpdateDocument(document: Document) {
        documentTypeState.document = document
    }


    /**
     * Clears every trace of the front capture held in this object, DocumentTypeState and
     * PhotoState, so a later sendDocument sends no front part.
     */
    override fun clearFront() {
        frontPath = null
        frontPreviewPath = null
        documentTypeState.frontId = null
        photoState.frontDocumentMedia = null
        documentTypeState.imagesMataData.front = null
    }

    /**
     * Mirror of clearFront for the back side; afterwards sendDocument sends no back part.
     */
    override fun clearBack() {
        backPath = null
        backPreviewPath = null
        documentTypeState.backId = null
        photoState.backDocumentMedia = null
        documentTypeState.imagesMataData.back = null
    }


    override fun saveMrzRecord(mrz: String) {
        documentTypeState.mrzRecord = mrz
    }

    override fun resetTries() {
        tries = 0
    }


    /**
     * Matches on title, not name. first throws NoSuchElementException when nothing matches,
     * including when documents is empty.
     */
    override fun getDocumentByName(document: String): Document {
        return documents.first { it.title == document }
    }

    override fun saveAllowDocumentPhotosFromGallery(isAllow: Boolean) {
        documentTypeState.allowDocumentPhotosFromGallery = isAllow
    }

    override fun setConsentHintRequired(isConsentHintRequired: Boolean) {
        documentTypeState.isConsentHintRequired = isConsentHintRequired
    }

    /**
     * Null and 0 both become 5, so the stored value is never 0 after this call. For example, 3 is
     * stored as 3 and null as 5. Negative values pass through unchanged.
     */
    override fun setNumberOrValidationRetries(numberOfValidationRetries: Int?) {
        documentTypeState.numberOfValidationRetries =
            if (numberOfValidationRetries == null || numberOfValidationRetries == 0) {
                5
            } else {
                numberOfValidationRetries
            }
    }

    override fun incrementTries() {
        tries += 1
    }

    override fun setAcceptableDocumentsFromClient(acceptableDocuments: Map<String, List<String>>) {
        documentTypeState.acceptableDocumentsFromClient = acceptableDocuments
    }

    override fun setAcceptableDocumentsFromServer(acceptableDocuments: Map<String, Country>) {
        // AcceptableDocumentsFilter narrows the server map by the client map saved earlier, with
        // an empty map when the filter returns null. The client map is then set to null, so a
        // later call is filtered against null instead.
        documentTypeState.filteredAcceptableDocuments = AcceptableDocumentsFilter().filter(
            acceptableByServer = acceptableDocuments,
            acceptableByClient = documentTypeState.acceptableDocumentsFromClient
        ) ?: emptyMap()
        documentTypeState.acceptableDocumentsFromClient = null
    }

    /**
     * Builds one multipart part for each image present in PhotoState; a missing side is passed as
     * null. The response is returned as is, with no status check here.
     */
    override suspend fun sendDocument(): Response<DocumentData>? {
        var oFront: MultipartBody.Part? = null
        val front = photoState.frontDocumentMedia
        if (front != null) {
            val reqFile: RequestBody =
                front.asRequestBody("image/jpeg".toMediaTypeOrNull())
            oFront = MultipartBody.Part.createFormData(
                "FRONT".lowercase(Locale.ROOT),
                "blob",
                reqFile
            )
        }

        var oBack: MultipartBody.Part? = null
        val back = photoState.backDocumentMedia
        if (back != null) {
            val reqFileBack =
                back.asRequestBody("image/jpeg".toMediaTypeOrNull())
            oBack = MultipartBody.Part.createFormData(
                "BACK".lowercase(Locale.ROOT),
                "blob",
                reqFileBack
            )
        }

        val response = networkComponent.appService()
            .sendDocumentPhoto(oFront, oBack)

        return response
    }

    /**
     * The preview path changes only when a preview is given, so null keeps the previous preview
     * path. The metadata, by contrast, is overwritten even with null.
     */
    override fun setFrontImage(front: File, frontPreview: File?, imageMetaData: MetaData?) {
        frontPath = front.path

        frontPreview?.path?.let {
            frontPreviewPath = it
        }

        photoState.frontDocumentMedia = front

        documentTypeState.imagesMataData.front = imageMetaData
    }

    /**
     * Same rules as setFrontImage, applied to the back side.
     */
    override fun setBackImage(back: File, backPreview: File?, imageMetaData: MetaData?) {
        backPath = back.path

        backPreview?.path?.let {
            backPreviewPath = it
        }

        photoState.backDocumentMedia = back

        documentTypeState.imagesMataData.back = imageMetaData
    }

    override fun setPrefillRequired(isPrefillRequired: Boolean) {
        documentTypeState.isPrefillRequire = isPrefillRequired
    }

    override fun setNameField(name: String, fieldName: String) {
        userDataState.setNameField(name, fieldName)
    }

    override fun setIsFrontPhotoFromGallery(frontPhotoFromGallery: Boolean) {
        // A new FromGallery replaces the old one and copies its back flag, so setting the front
        // flag never resets the back one.
        documentTypeState.fromGallery = FromGallery(
            frontPhotoFromGallery,
            documentTypeState.fromGallery.back
        )
    }

    override fun setIsBackPhotoFromGallery(backPhotoFromGallery: Boolean) {
        // Copies the existing front flag so only the back flag changes.
        documentTypeState.fromGallery = FromGallery(
            documentTypeState.fromGallery.front,
            backPhotoFromGallery
        )
    }

    companion object {
        /**
         * Upper bound on the size of each injection-check frame list.
         */
        private const val CACHED_INJECTION_FRAMES_COUNT = 5
    }
}
