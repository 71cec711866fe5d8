/*
 * Declares the contract for the document capture step. It gives read access to the chosen country
 * and document, the captured image paths, retry counters and flags, and setters that record
 * images, gallery origin, injection-check frames and the acceptable-document lists from server and
 * client. sendDocument is the only suspending member and returns a nullable Retrofit Response of
 * DocumentData.
 */
package com.sdk.obvizo.model.data.repository.document_type

import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.obvizo.model.entity.countries.Document
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.documents.FromGallery
import com.sdk.obvizo.model.entity.documents.ImagesMataData
import com.sdk.obvizo.model.entity.documents.MetaData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import java.io.File
import retrofit2.Response

interface DocumentTypeRepository {

    val country: Country
    val document: Document
    /**
     * Paths are read-only through this interface; DocumentTypeRepositoryImpl changes them only in
     * setFrontImage, setBackImage, clearFront and clearBack.
     */
    val backPath: String?
    val frontPath: String?
    val backPreviewPath: String?
    val frontPreviewPath: String?
    val tries: Int
    var documents: java.util.ArrayList<Document>
    val defaultComposition: DocumentState
    fun getIsRTL(): Boolean
    fun setIsRTL(isRTL: Boolean)
    val acceptableDocuments: Map<String, Country>

    val mrzRecord: String

    fun getIsConsentHintRequired(): Boolean

    val allowDocumentPhotosFromGallery: Boolean

    val fullName: String

    var requiredFields: List<String>

    val fromGallery: FromGallery

    val imagesMetaData: ImagesMataData

    fun getIsPrefillRequired(): Boolean

    /**
     * The frame lists are exposed read-only; new frames enter only through the matching cache
     * method.
     */
    val frontCachedInjectionCheckFrames: List<InjectionFrame>
    fun cacheFrontInjectionCheckFrame(frame: InjectionFrame)

    val backCachedInjectionCheckFrames: List<InjectionFrame>
    fun cacheBackInjectionCheckFrame(frame: InjectionFrame)

    var backId: String?
    var frontId: String?

    var defaultFrameShape: String?

    var composition: DocumentState

    var useDocumentAutoCapture: Boolean

    fun getIsDocumentAutoCaptureDone(): Boolean
    fun setIsDocumentAutoCaptureDone(isDocumentAutoCaptureDone: Boolean)

    var isInjectionCheckEnabled: Boolean

    var isShowGuideline: Boolean

    val numberOfValidationRetries: Int

    fun setPrefillRequired(isPrefillRequired: Boolean)

    /**
     * Preview and metadata default to null so callers may pass only the full-size file.
     */
    fun setBackImage(back: File, backPreview: File? = null, imageMetaData : MetaData? = null)

    fun setFrontImage(front: File, frontPreview: File? = null, imageMetaData : MetaData? = null)

    fun setNameField(name: String, fieldName: String)

    fun setIsFrontPhotoFromGallery(frontPhotoFromGallery: Boolean)

    fun setIsBackPhotoFromGallery(backPhotoFromGallery: Boolean)

    fun getDocumentByName(document: String): Document

    fun saveAllowDocumentPhotosFromGallery(isAllow: Boolean)

    fun setConsentHintRequired(isConsentHintRequired: Boolean)

    /**
     * Accepts null so an unset value can be forwarded; DocumentTypeRepositoryImpl stores 5 for
     * null or 0.
     */
    fun setNumberOrValidationRetries(numberOfValidationRetries : Int?)

    /**
     * tries is read-only here, so incrementTries and resetTries are the only way to change it.
     */
    fun incrementTries()

    suspend fun sendDocument(): Response<DocumentData>?

    fun onUpdateCountry(country: Country)
    fun onUpdateDocument(document: Document)

    fun clearFront()
    fun clearBack()
    fun saveMrzRecord(mrz: String)

    fun resetTries()

    /**
     * In DocumentTypeRepositoryImpl the server map is filtered against the client map stored
     * earlier, so setAcceptableDocumentsFromClient must run first for the client list to take
     * effect.
     */
    fun setAcceptableDocumentsFromServer(acceptableDocuments: Map<String, Country>)
    fun setAcceptableDocumentsFromClient(acceptableDocuments: Map<String, List<String>>)

}
