/*
 * In-memory store for a document capture session: the chosen country and document, side
 * composition, gallery and image metadata, cached captured frames, acceptable-document maps and
 * capture settings. Callers read and assign the public vars directly. Clean puts the fields it
 * lists back to the same defaults used at declaration, building new objects through the private
 * default factories.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.obvizo.model.entity.countries.Document
import com.sdk.obvizo.model.entity.documents.FromGallery
import com.sdk.obvizo.model.entity.documents.ImagesMataData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

class DocumentTypeState {
    var country: Country = defaultCountry()
    var document: Document = defaultDocument()
    /**
     * SINGLE is both the starting composition and the value clean restores.
     */
    var composition: DocumentState = DocumentState.SINGLE
    var fromGallery: FromGallery = defaultFromGallery()
    var imagesMataData: ImagesMataData = defaultImagesMataData()
    var isShowGuideline = true
    var frontId: String? = null
    var backId: String? = null
    var isPrefillRequire: Boolean = false
    var isConsentHintRequired: Boolean = false
    var requiredFields: List<String> = emptyList()
    /**
     * Clean assigns new lists rather than clearing these, so a reference taken earlier keeps its
     * old frames.
     */
    var cachedFrontFrames: MutableList<InjectionFrame> = mutableListOf()
    var cachedBackFrames: MutableList<InjectionFrame> = mutableListOf()
    /**
     * Null means no map has been set; clean returns it to null rather than to an empty map.
     */
    var acceptableDocumentsFromClient: Map<String, List<String>>? = null
    var filteredAcceptableDocuments: Map<String, Country> = emptyMap()
    var useAutoCapture = true
    var allowDocumentPhotosFromGallery = false
    var defaultFrameShape: String? = null
    var numberOfValidationRetries = 3
    var livenessInjectionCheckEnabled = false
    var isDocumentAutoCaptureDone = false
    var isRTL = false
    var mrzRecord: String = String.empty

    /**
     * Each factory builds a new object on every call, so the state after clean shares no instance
     * with the earlier state.
     */
    private fun defaultCountry() = Country(String.empty, emptyList())
    private fun defaultDocument() = Document()
    private fun defaultFromGallery() = FromGallery(false, false)
    private fun defaultImagesMataData() = ImagesMataData(null, null)

    fun clean() {
        country = defaultCountry()
        document = defaultDocument()
        composition = DocumentState.SINGLE
        fromGallery = defaultFromGallery()
        imagesMataData = defaultImagesMataData()
        isShowGuideline = true
        frontId = null
        backId = null
        isPrefillRequire = false
        isConsentHintRequired = false
        requiredFields = emptyList()
        cachedFrontFrames = mutableListOf()
        cachedBackFrames = mutableListOf()
        acceptableDocumentsFromClient = null
        filteredAcceptableDocuments = emptyMap()
        useAutoCapture = true
        isDocumentAutoCaptureDone = false
        livenessInjectionCheckEnabled = false
    }
}
