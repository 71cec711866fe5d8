/*
 * Turns a document-analysis response (DocumentData) into the next step of a document-photo flow.
 * processConclusion first aligns the stored document composition (single-sided or two-sided) with
 * the response. It then branches on the conclusion string: it shows the matching error through the
 * view, lets the subclass go on, or, on success, writes extracted names and prefill values into
 * the repositories. Subclasses supply the abstract hooks, such as previews, the next step,
 * continue mode and the fallback flow. Two properties must be set before use: context before any
 * path helper is called, and currentResponseData, which processConclusion assigns.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.obvizo.helpers.ValidationHelper
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.internal.AcceptableDocumentsFilter
import com.sdk.obvizo.internal.DocumentType
import com.sdk.obvizo.internal.UploadedDocument
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.documents.DocumentSidesConclusionEnum
import com.sdk.obvizo.model.entity.documents.Field
import com.sdk.obvizo.model.entity.documents.Mask
import com.sdk.obvizo.model.entity.documents.PhotoIssues
import com.sdk.getidlib.presentation.features.document_type.DocumentConverter
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentShowErrorHelper
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel
import com.sdk.getidlib.utils.FieldTranslationHelper
import java.io.File

/**
 * Subclasses implement the flow hooks; this class only decides which hook runs for a given
 * response.
 */
abstract class PhotoDocumentAnalyzerPresenter<T : PhotoDocumentShowErrorHelper.View>(
    val documentTypeRepository: DocumentTypeRepository,
    val formRepository: FormRepository,
    val setupRepository: SetupRepository,
) : BasePresenterImpl<T>() {

    /**
     * Seeded once at construction from the repository's composition; updateComposition keeps it in
     * step whenever the composition changes.
     */
    var docTypeSingle = documentTypeRepository.composition == DocumentState.SINGLE
    /**
     * Must be assigned before any of the image path helpers is called, otherwise the lateinit
     * access throws.
     */
    lateinit var context: Context
    /**
     * Assigned at the start of each processConclusion dispatch; reading it before the first call
     * throws.
     */
    lateinit var currentResponseData: DocumentData

    abstract fun updatePreviews(single: Boolean, backPhoto: Boolean)

    abstract fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean)

    abstract fun setupComposition()

    /**
     * A single issue yields just its translation; several yield the multiple-issues header
     * followed by each translation and a blank line, e.g. ["blur","glare"] gives "header:\n\nblur
     * text\n\nglare text\n\n". A null list yields an empty string.
     */
    private fun getPhotoIssueErrorMessageForSide(side: List<String>?): String {
        var message = String.empty
        side?.let {
            if (it.size == 1) {
                val translation = getTranslatedPhotoIssueError(it[0])
                message += translation
            } else {
                message += "${Localization.translation(TranslationKey.DOCUMENT_ERRORS_MULTIPLEISSUES)}:\n\n"
                side.forEach {
                    val translation = getTranslatedPhotoIssueError(it)
                    message += "$translation\n\n"
                }
            }
        }
        return message
    }

    /**
     * Unrecognised issue codes map to an empty string, so callers must handle a possibly empty
     * result.
     */
    private fun getTranslatedPhotoIssueError(error: String): String {
        return when (error) {
            "blur" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_BLUR)
            "dark" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_DARK)
            "glare" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_GLARE)
            "document-border-is-out-of-frame" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_OUTOFFRAME)
            "document-is-close-to-borders" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_CLOSETOBORDERS)
            else -> String.empty
        }
    }

    /**
     * Returns true when skipping is not allowed, which tells the caller to fall back to
     * docSidesConclusionOther; when skipping is allowed, it runs the continue action and returns
     * false.
     */
    private fun showErrorAndSetUpContinueMode(
        showErrorCall: (() -> Unit)? = null,
        function: () -> Unit,
    ): Boolean {
        showErrorCall?.invoke()
        // Called with the default argument, so this neither counts an attempt nor reaches the
        // retry check, and it yields false.
        val isAllowedToSkip = isAllowedToSkip()
        if (isAllowedToSkip) {
            function()
        }
        return !isAllowedToSkip
    }

    /**
     * Front-side issues take precedence; back issues are shown only when the front list is null or
     * empty, and an empty back list still produces the generic error.
     */
    open fun handlePhotoIssues(photoIssues: PhotoIssues?) {
        if (!photoIssues?.front.isNullOrEmpty()) {
            showPhotoIssueError(photoIssues?.front ?: listOf())
        } else {
            showPhotoIssueError(photoIssues?.back ?: listOf())
        }
    }

    /**
     * Does nothing when the response composition already equals the stored one, so previews and
     * composition setup are only redone on a real change.
     */
    private fun updateComposition(responseData: DocumentData, isFrontDocument: Boolean) {
        val compositionByResponse =
            DocumentConverter.getDocumentCompositionByName(responseData.composition)
        if (compositionByResponse != documentTypeRepository.composition) {
            if (compositionByResponse != null) {
                documentTypeRepository.composition = compositionByResponse
                docTypeSingle = compositionByResponse == DocumentState.SINGLE
            } else {
                // When the response name cannot be converted, the composition is derived from the
                // acceptable-documents table by country and document type instead; this may leave
                // it unchanged if either value is missing.
                updateComposition(responseData.issuingCountry, responseData.documentType)
            }
            // A single-sided document has no other side, so the photo stored for the opposite side
            // from the one just analysed is discarded.
            if (docTypeSingle) {
                if (isFrontDocument) {
                    documentTypeRepository.clearBack()
                } else {
                    documentTypeRepository.clearFront()
                }
            }
            setupComposition()
            // backPhoto is true when the analysed image was the back side.
            updatePreviews(docTypeSingle, !isFrontDocument)
        }
    }

    /**
     * Leaves composition and docTypeSingle untouched when country or type is missing, or when the
     * country has no entry in acceptableDocuments.
     */
    private fun updateComposition(issuingCountry: String?, acceptableDocType: String?) {
        if (issuingCountry.isNullOrEmpty() || acceptableDocType.isNullOrEmpty()) {
            return
        }
        val country = documentTypeRepository.acceptableDocuments[issuingCountry]
        country?.let {
            val composition = DocumentConverter.getDocumentComposition(it, acceptableDocType)
            documentTypeRepository.composition = composition
            docTypeSingle = composition == DocumentState.SINGLE
        }
    }

    private fun showExpireError() {
            view.showExpiredError(isAllowedToSkip())
    }

    private fun showUnknownSidesError() {

            view.showDocumentError(PhotoDocumentErrorUiModel.DocumentNotIdentifiable)

    }

    /**
     * Border problems take priority: out-of-frame beats close-to-borders, and both use the borders
     * model with different titles. Any other list, empty or not, ends in exactly one
     * DocumentNotIdentifiable error.
     */
    private fun showPhotoIssueError(photoIssues: List<String>) {
        if (photoIssues.contains("document-border-is-out-of-frame")) {
            (
                view.showDocumentError(
                    PhotoDocumentErrorUiModel.DocumentBordersTooClose(
                        title = Localization.translation(TranslationKey.DOCUMENT_ERRORS_OUTOFFRAME),
                    ),
                )
                )
        } else if (photoIssues.contains("document-is-close-to-borders")) {
            (
                view.showDocumentError(
                    PhotoDocumentErrorUiModel.DocumentBordersTooClose(
                        title = Localization.translation(TranslationKey.DOCUMENT_ERRORS_CLOSETOBORDERS),
                    ),
                )
                )
        } else {
            if (photoIssues.isNotEmpty()) {
                photoIssues.forEach {
                    if (it in arrayOf("blur", "dark", "glare")) {
                        (
                            view.showDocumentError(
                                PhotoDocumentErrorUiModel.DocumentNotIdentifiable,
                            )
                            )
                        // Returning here prevents the fallback call below from showing the same
                        // error a second time.
                        return
                    }
                }
            }
            (view.showDocumentError(PhotoDocumentErrorUiModel.DocumentNotIdentifiable))
        }
    }

    /**
     * Uses the same front-before-back precedence as handlePhotoIssues, so the message text matches
     * the side whose error was shown.
     */
    internal fun getPhotoIssueMessage(photoIssues: PhotoIssues?): String {
        var message = String.empty
        if (!photoIssues?.front.isNullOrEmpty() == true) {
            message += getPhotoIssueErrorMessageForSide(photoIssues?.front)
        } else if (photoIssues?.back.isNullOrEmpty() != true) {
            message += getPhotoIssueErrorMessageForSide(photoIssues?.back)
        }
        // Covers lists made only of unrecognised codes, e.g. ["other"], whose translation is
        // empty.
        if (message.isEmpty()) {
            message = Localization.translation(TranslationKey.DOCUMENT_BADPHOTO_NODOCUMENT)
        }
        return message
    }

    fun processConclusion(responseData: DocumentData, isFrontDocument: Boolean) {
        // The composition is updated before branching so that docTypeSingle and the previews
        // reflect the response in every branch below.
        if (!responseData.composition.isNullOrEmpty()) {
            updateComposition(responseData, isFrontDocument)
        }

        fun setUpContinueModeCall() = setContinueMode(true, responseData)
        fun errorScenarioProcessing(errorCall: () -> Unit) =
            showErrorAndSetUpContinueMode(errorCall, ::setUpContinueModeCall)
        currentResponseData = responseData
        // Branches on the raw conclusion string compared with each enum's value; any string not
        // listed, including null, reaches the success branch.
        when (responseData.conclusion) {
            DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value -> handleMissingDocumentSide(
                raiseError = { raiseFrontSideMissingError(isFrontDocument) },
                responseData = responseData,
            )

            DocumentSidesConclusionEnum.BACK_SIDE_MISSING.value -> handleMissingDocumentSide(
                raiseError = { raiseBackSideMissingError(isFrontDocument) },
                responseData = responseData,
            )

            // These error branches share one pattern: show the error, then either continue (when
            // skipping is allowed) or call docSidesConclusionOther.
            DocumentSidesConclusionEnum.UNACCEPTABLE_DOCUMENT_TYPE.value ->
                if (errorScenarioProcessing { showUnacceptableDocType() }) {
                    docSidesConclusionOther()
                }

            DocumentSidesConclusionEnum.PHOTO_ISSUES.value ->
                if (errorScenarioProcessing { handlePhotoIssues(responseData.photoIssues) }) {
                    docSidesConclusionOther()
                }

            DocumentSidesConclusionEnum.UNKNOWN_SIDES.value ->
                if (errorScenarioProcessing { showUnknownSidesError() }) {
                    docSidesConclusionOther()
                }

            DocumentSidesConclusionEnum.EXPIRED.value ->
                if (errorScenarioProcessing { showExpireError() }) {
                    docSidesConclusionOther()
                }

            DocumentSidesConclusionEnum.TOO_YOUNG.value ->
                if (errorScenarioProcessing { showTooYoungError(responseData.ageRestrictions?.min) }) {
                    docSidesConclusionOther()
                }

            DocumentSidesConclusionEnum.TOO_OLD.value ->
                if (errorScenarioProcessing { showTooOldError(responseData.ageRestrictions?.max) }) {
                    docSidesConclusionOther()
                }

            // Missing fields use their own handler because a signature-only gap counts attempts
            // and may allow continuing.
            DocumentSidesConclusionEnum.MISSING_FIELDS.value -> handleMissingFieldsError(responseData)

            else -> {
                // Even without an error conclusion, the country and type must pass the
                // acceptable-documents filter before any data is stored or the flow advances.
                if (isDocumentAcceptable(responseData)) {
                    responseData.extractedData?.let { updateUserData(it) }
                    responseData.extractedData?.let { saveMrz(it) }
                    proceedWithNextStep(responseData, true)
                }
            }
        }
    }

    /**
     * The subclass's raiseError returns true when it took over the flow; only on false does the
     * flow advance, with canProceed set to false.
     */
    private fun handleMissingDocumentSide(
        raiseError: () -> Boolean,
        responseData: DocumentData,
    ) {
        if (isDocumentAcceptable(responseData)) {
            if (!raiseError()) {
                proceedWithNextStep(responseData, false)
            }
        }
    }

    abstract fun setContinueMode(bContinue: Boolean, data: DocumentData)

    /**
     * Both branches show the fields error; only a signature-only gap counts an attempt and can
     * lead to continue mode.
     */
    private fun handleMissingFieldsError(responseData: DocumentData) {
        if (isSignatureTheOnlyMissingField(responseData)) {
            showMissingFieldsError(responseData)
            // Passing true increments the try counter, so each signature-only failure moves the
            // user one step closer to being allowed to skip.
            if (isAllowedToSkip(true)) {
                setContinueMode(true, responseData)
            } else {
                docSidesConclusionOther()
            }
        } else {
            showMissingFieldsError(responseData)
            docSidesConclusionOther()
        }
    }

    abstract fun docSidesConclusionOther()

    // Counts an attempt and allows skipping once the configured number of retries is reached
    fun isAllowedToSkip(checkIfItIsAllowed: Boolean = false): Boolean {
        if (checkIfItIsAllowed) {
            documentTypeRepository.incrementTries()
            val numberOfValidationRetries = documentTypeRepository.numberOfValidationRetries

            // Zero configured retries means skipping is never allowed, even though the attempt was
            // still counted.
            if (numberOfValidationRetries == 0) {
                return false
            }

            val currentAttempt = documentTypeRepository.tries
            // Example: with 3 retries, the third counted attempt gives tries 3 >= 3, so skipping
            // is allowed.
            if (currentAttempt >= numberOfValidationRetries) {
                return true
            }
        }
        return false
    }

    private fun showMissingRequiredFieldsError() {
        showError("Error", "MISSING_REQUIRED_FIELDS")
    }

    fun showError(title: String?, message: String) {
        (view.showError(title, message, isAllowedToSkip()))
    }

    private fun showUnacceptableDocType() {
        view.showUnacceptableDocumentsError(isAllowedToSkip())
    }

    private fun showUnacceptableCountry() {
        view.showUnacceptableCountryError(isAllowedToSkip())
    }

    private fun showTooOldError(max: Int?) {
        view.showTooOldError(max, isAllowedToSkip())
    }

    private fun showTooYoungError(min: Int?) {
        view.showTooYoungError(min, isAllowedToSkip())
    }

    fun scaleAndStoreImage(image: Bitmap, path: String): File {
        return with(FileEncodeUtils()) { this.getImageFile(path, image) }
    }

    /**
     * Fixed file names in the app's private files directory, so each new capture for a side reuses
     * the same path.
     */
    fun frontImagePath() = "${context.filesDir.absolutePath}/document_image_front"
    fun backImagePath() = "${context.filesDir.absolutePath}/document_image_back"
    fun frontImagePreviewPath() = "${context.filesDir.absolutePath}/document_image_front_preview"
    fun backImagePreviewPath() = "${context.filesDir.absolutePath}/document_image_back_preview"

    private fun checkUploadedDocument(country: String?, docType: DocumentType?): UploadedDocument.Conclusion {
        return AcceptableDocumentsFilter().checkCountryDoc(country, docType, documentTypeRepository.acceptableDocuments)
    }

    private fun showMissingFieldsError(responseData: DocumentData) {
        val message =
            Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGREQUIREDFIELDS)
        val missingFields = ArrayList<String>()
        responseData.missingRequiredFields?.forEach { missingField ->
            missingFields.add(FieldTranslationHelper.getTranslatedField(missingField))
        }
        view.showDocumentError(PhotoDocumentErrorUiModel.FieldsNotRecognised(message, missingFields))
    }

    /**
     * Only name-type fields are stored; entries without a field type are skipped and a null
     * content is stored as an empty string.
     */
    private fun updateUserData(fields: List<Field>) {
        fields.forEach {
            val fieldType = it.fieldType ?: return@forEach
            val content = it.content ?: ""
            when (fieldType) {
                "first-name",
                "last-name",
                "full-name",
                "original-first-name",
                "original-last-name",
                "original-full-name",
                -> documentTypeRepository.setNameField(content, fieldType)
            }
        }
    }

    /**
     * Writes into matching form fields only when prefill is enabled; the mask is kept only for
     * first and last names, and sex, nationality and dates are validated before use.
     */
    private fun saveMrz(fields: List<Field>) {
        if (isPrefillRequired()) {
            fields.forEach {
                // Entries without a field type are skipped; any unlisted field type is ignored.
                when (it.fieldType ?: return@forEach) {
                    "first-name" -> setPrefillField(CategoryType.FIRST_NAME, it.content, it.mask)
                    "last-name" -> setPrefillField(CategoryType.LAST_NAME, it.content, it.mask)
                    "address" -> setPrefillField(CategoryType.ADDRESS, it.content)
                    "sex", "gender" -> if (ValidationHelper.isValidSex(it.content)) setPrefillField(
                        CategoryType.SEX,
                        it.content,
                    )

                    "nationality" -> if (ValidationHelper.isValidCountry(it.content)) setPrefillField(
                        CategoryType.NATIONALITY,
                        it.content,
                    )
                    "date-of-birth" -> if (ValidationHelper.isValidDate(it.content)) setPrefillField(
                        CategoryType.DATE_OF_BIRTH,
                        it.content,
                    )
                    "personal-number" -> setPrefillField(CategoryType.PERSONAL_NUMBER, it.content)
                    "document-number" -> setPrefillField(CategoryType.DOCUMENT_NUMBER, it.content)
                    "date-of-issue" -> if (ValidationHelper.isValidDate(it.content)) setPrefillField(
                        CategoryType.DATE_OF_ISSUE,
                        it.content,
                    )
                    "date-of-expiry" -> if (ValidationHelper.isValidDate(it.content)) setPrefillField(
                        CategoryType.DATE_OF_EXPIRY,
                        it.content,
                    )
                }
            }
        }
    }

    /**
     * The country is lowercased before matching against acceptableDocuments; any conclusion other
     * than the two unacceptable ones counts as acceptable.
     */
    private fun isDocumentAcceptable(responseData: DocumentData): Boolean {
        val result = checkUploadedDocument(
            responseData.issuingCountry?.lowercase(),
            DocumentType.getDocumentType(responseData.documentType),
        )

        return when (result) {
            UploadedDocument.Conclusion.UNACCEPTABLE_DOCUMENT_TYPE -> handleUploadError {
                showUnacceptableDocType()
            }
            UploadedDocument.Conclusion.UNACCEPTABLE_COUNTRY -> handleUploadError {
                showUnacceptableCountry()
            }
            else -> true
        }
    }

    /**
     * Always returns false, so the caller stops; docSidesConclusionOther runs only when skipping
     * is not allowed.
     */
    private fun handleUploadError(errorCall: () -> Unit): Boolean {
        errorCall()
        if (!isAllowedToSkip()) {
            docSidesConclusionOther()
        }
        return false
    }

    private fun isPrefillRequired(): Boolean {
        return documentTypeRepository.getIsPrefillRequired()
    }

    /**
     * Scans every field in every form group, so the same category may be filled in several places.
     */
    private fun setPrefillField(type: CategoryType, content: String?, mask: Mask? = null) {
        formRepository.getFormFields().values.forEach {
            it.forEach {
                // Only empty fields are filled, so values already present are never overwritten; a
                // null content changes nothing.
                if (content != null && it.category == type && it.value.isEmpty()) {
                    it.value = content
                    it.mask = mask
                }
            }
        }
    }

    /**
     * True only for exactly one missing field named "signature"; a null list or any extra field
     * gives false.
     */
    private fun isSignatureTheOnlyMissingField(doc: DocumentData): Boolean {
        val missingRequiredFields = doc.missingRequiredFields
        return missingRequiredFields != null &&
            missingRequiredFields.size == 1 &&
            missingRequiredFields.contains("signature")
    }

    abstract fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean

    abstract fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean
}
