/*
 * Builds an enveloped application from data the other repositories hold and sends it to the app
 * service. sendEnvelopedApp calls getEA, which gathers metadata, fields, faces, documents and
 * signature, then uploads the cached injection-check frames and adds camera info before the
 * request is posted. Frame uploads run concurrently: one coroutine per frame kind, and inside each
 * kind one per frame. Form values over 256 characters are cut on the FormField objects that
 * formRepository returns.
 */
package com.sdk.getidlib.model.data.repository.loading

import android.util.Log
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.model.entity.configuration.Fields
import com.sdk.obvizo.model.entity.documents.FileIds
import com.sdk.obvizo.model.entity.ea.Camera
import com.sdk.obvizo.model.entity.ea.CameraInfo
import com.sdk.obvizo.model.entity.ea.Document
import com.sdk.obvizo.model.entity.ea.EnvelopedAppRequest
import com.sdk.obvizo.model.entity.ea.EnvelopedApplication
import com.sdk.obvizo.model.entity.ea.Face
import com.sdk.obvizo.model.entity.ea.Field
import com.sdk.obvizo.model.entity.ea.Frame
import com.sdk.obvizo.model.entity.ea.FrameFile
import com.sdk.obvizo.model.entity.ea.MetadataRequest
import com.sdk.getidlib.model.entity.ea.Signature
import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import com.sdk.obvizo.model.entity.files.UploadedImage
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.model.entity.signature.SignaturePattern
import com.sdk.obvizo.utils.FormFieldCreator
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.util.Locale

/**
 * Keeps no state of its own beyond the injected dependencies, so each send reflects whatever the
 * repositories hold at the moment it is called.
 */
class LoadingRepositoryImpl(
    private val setupRepository: SetupRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val formRepository: FormRepository,
    private val photoRepository: PhotoRepository,
    private val livenessRepository: LivenessRepository,
    private val videoRecordingRepository: VideoRecordingRepository,
    private val dataCheckRepository: DataCheckRepository,
    private val signatureRepository: SignatureRepository,
    private val documentActionRepository: DocumentActionRepository,
    internal val networkComponent: NetworkComponent
) : LoadingRepository {

    /**
     * Each camera comes from the first frame of its list, and a null or empty list leaves that
     * slot null. The three values go to CameraInfo by position in front, back, selfie order. The
     * passed application is changed in place and returned.
     */
    private fun addCameraInfo(
        application: EnvelopedApplication,
        front: List<InjectionFrame>?,
        back: List<InjectionFrame>?,
        selfie: List<InjectionFrame>?
    ): EnvelopedApplication = application.apply {
        cameraInfo = CameraInfo(
            front?.takeIf { it.isNotEmpty() }?.let {
                Camera(
                    id = it.first().cameraId,
                    label = it.first().cameraName
                )
            },
            back?.takeIf { it.isNotEmpty() }?.let {
                Camera(
                    id = it.first().cameraId,
                    label = it.first().cameraName
                )
            },
            selfie?.takeIf { it.isNotEmpty() }?.let {
                Camera(
                    id = it.first().cameraId,
                    label = it.first().cameraName
                )
            },
        )
        Log.d("LoadingRepositoryImpl", "InjectionFrame CameraInfo : $cameraInfo")
    }

    /**
     * Always returns a list with exactly one document.
     */
    private fun getDocuments(): List<Document> {
        val documents = mutableListOf<Document>()
        documents += Document().apply {
            // The country is also dropped when the document name is "unknown", so an unknown
            // document type sends neither country nor type.
            issuingCountry = if (
                documentTypeRepository.country.country.isEmpty() ||
                documentTypeRepository.document.name == "unknown"
            ) null
            else documentTypeRepository.country.country

            documentType = if (
                documentTypeRepository.document.name.isEmpty() ||
                documentTypeRepository.document.name == "unknown"
            ) null
            else documentTypeRepository.document.name


            // Pairs the front and back file ids that the document capture stored.
            images = FileIds(documentTypeRepository.frontId, documentTypeRepository.backId)
            imagesMetaData = documentTypeRepository.imagesMetaData
            fromGallery = documentTypeRepository.fromGallery
        }

        return documents
    }

    /**
     * The order matters: the application must be filled before handleInjectionFrames, which adds
     * frames and camera info to the same object.
     */
    private suspend fun getEA(): EnvelopedApplication {
        val app = EnvelopedApplication().apply {
            metadata = getMetaData()
            fields = getFields()
            faces = getFaces()
            // getDocuments never returns an empty list, so the emptyList fallback is not reached
            // with the current code.
            documents = getDocuments().takeIf { it.isNotEmpty() } ?: emptyList()
            // The signature is kept only when it has an uploaded image file id, so a signature
            // with only a drawn pattern is left out.
            signature = getSignature().takeIf {
                !it.image?.fileId.isNullOrEmpty()
            }
        }
        // Measures only the frame upload stage, not the building of the other sections.
        val startTime = System.currentTimeMillis()
        val injectionFrames = handleInjectionFrames(app)
        Log.d("LoadingRepositoryImpl","InjectionFrame totalFrameInjectionTime: ${System.currentTimeMillis() - startTime}")
        return injectionFrames
    }

    /**
     * Faces are added in a fixed order: liveness full face, liveness video, selfie, recorded
     * video, passive liveness. Each entry is added only when its data is present.
     */
    private fun getFaces(): List<Face> {
        val faces = mutableListOf<Face>()

        val livenessFullFaceSignature = livenessRepository.getLivenessFullFaceSignature()
        if (!livenessFullFaceSignature.isNullOrEmpty()) {
            val fullFaceId = livenessRepository.getFullFaceId()
            // Both the file id and the signature must be non-empty, and the getters are read again
            // when the Face is built.
            if (!fullFaceId.isNullOrEmpty() && !livenessFullFaceSignature.isNullOrEmpty()) {
                faces += Face(
                    kind = "liveness-full-face",
                    fileId = livenessRepository.getFullFaceId(),
                    signature = livenessRepository.getLivenessFullFaceSignature()
                )
            }
        }

        val livenessVideoId = livenessRepository.getLivenessVideoId()
        if (!livenessVideoId.isNullOrEmpty()) {
            val livenessVideoSignature = livenessRepository.getLivenessVideoSignature()
            if (!livenessVideoSignature.isNullOrEmpty()) {
                faces += Face(
                    kind = "liveness-video",
                    fileId = livenessRepository.getLivenessVideoId(),
                    signature = livenessRepository.getLivenessVideoSignature()
                )
            }
        }

        photoRepository.getFileId()?.let {
            // The kind strings are lowercased, giving "selfie" here and "video" below.
            faces += Face(
                kind = "SELFIE".lowercase(),
                fileId = it
            )
        }

        videoRecordingRepository.getVideoRecordingId()?.let {
            faces += Face(
                kind = "VIDEO".lowercase(),
                fileId = it
            )
        }

        photoRepository.getPassiveLivenessData()?.let {
            faces += Face(
                kind = "liveness-passive",
                fileId = it.fileId,
                signature = it.signature
            )
        }

        return faces
    }

    /**
     * Collects fields from two sources: the form sets filled in the flow, then the profile data.
     * Each value is cut to 256 characters before any trim, so a 300-character value with trailing
     * spaces can end up shorter than 256.
     */
    private fun getFields(): List<Field> {
        val fields = mutableListOf<Field>()
        val forms = formRepository.getFormFields()
        val profileFields: List<Fields>? = formRepository.getProfileData()
        forms.values.forEach { set ->
            val set2 = ArrayList<FormField>()
            // Keeps fields that have a value or are optional, and leaves out FILE fields. The
            // empty check below then drops optional fields that are still empty.
            set.forEach { formField ->
                if ((formField.value.isNotEmpty()
                            || !formField.isRequired) && formField.valueType != FormValueType.FILE
                ) {
                    set2.add(formField)
                }
            }
            set2.forEach { formField ->
                if (formField.value.length > 256) {
                    formField.value = formField.value.substring(0, 256)
                }

                if (formField.value.isNotEmpty()) {
                    when {
                        // Custom fields are sent with the category "string", and their own type
                        // goes in fieldType.
                        formField.category == CategoryType.CUSTOM -> {
                            fields.add(
                                Field(
                                    category = "string",
                                    fieldType = formField.fieldType,
                                    content = formField.value.trim()
                                )
                            )
                        }
                        // Country values are uppercased but not trimmed, and SEX values below are
                        // sent exactly as entered.
                        formField.valueType == FormValueType.COUNTRY -> {
                            fields.add(
                                Field(
                                    category = formField.fieldType,
                                    content = formField.value.uppercase()
                                )
                            )
                        }
                        formField.valueType == FormValueType.SEX -> {
                            fields.add(
                                Field(
                                    category = formField.fieldType,
                                    content = formField.value
                                )
                            )
                        }
                        else -> {
                            fields.add(
                                Field(
                                    category = formField.fieldType,
                                    content = formField.value.trim()
                                )
                            )
                        }
                    }
                }
            }
        }

        // Profile fields have no emptiness check, so an empty profile value is still sent as a
        // field with empty content.
        profileFields?.forEach { fieldsSrc ->
            val formField = FormFieldCreator.createFormField(fieldsSrc)
            if (formField.value.length > 256) {
                formField.value = formField.value.substring(0, 256)
            }
            when {
                formField.category == CategoryType.CUSTOM -> {
                    fields.add(
                        Field(
                            category = "string",
                            fieldType = fieldsSrc.fieldType,
                            content = formField.value.trim()
                        )
                    )
                }
                // Localization.keyFromCountry is tried first. When it returns null, the raw value
                // is uppercased instead, and both results are trimmed.
                formField.valueType == FormValueType.COUNTRY -> {
                    fields.add(
                        Field(
                            category = formField.fieldType,
                            content = (Localization
                                .keyFromCountry(formField.value)
                                ?.uppercase()
                                ?: formField.value.uppercase())
                                .trim()
                        )
                    )
                }
                else -> {
                    // Uses the source field type rather than the type of the created FormField.
                    fields.add(
                        Field(
                            category = fieldsSrc.fieldType,
                            content = formField.value.trim()
                        )
                    )
                }
            }
        }

        return fields
    }

    /**
     * Keeps at most 30 extension entries, each with a key and value of at most 256 characters, and
     * longer entries are skipped. With 35 valid entries, the first 30 in map iteration order are
     * kept. An empty result becomes null, so no labels are sent.
     */
    private fun getLabels(): Map<String, String>? {
        val extensionsSrc = setupRepository.getExtensions()
        val extensions = mutableMapOf<String, String>()
        if (!extensionsSrc.isNullOrEmpty()) {
            extensionsSrc.entries.forEach { (key, value) ->
                if (extensions.size < 30 && key.length < 257 && value.length < 257) {
                    extensions[key] = value
                }
            }
        }
        return extensions.ifEmpty { null }
    }

    private fun getMetaData(): MetadataRequest {
        val currentDateTime = getCurrentDateTime()
        val ver = "0.5"
        val locale = setupRepository.getLocale()
        val selectedLocale = setupRepository.selectedLocale
        val deviceId = setupRepository.getDeviceId()
        val configurationName = setupRepository.getConfigurationName()
        val externalId = setupRepository.getExternalId()

        // The arguments go to MetadataRequest by position, so their order must match its
        // constructor.
        return MetadataRequest(
            currentDateTime,
            ver,
            locale,
            selectedLocale,
            deviceId,
            configurationName,
            externalId,
            getLabels()
        )
    }

    /**
     * Image and pattern are each set only when their source data is non-empty, so with no
     * signature data the result is an empty Signature.
     */
    private fun getSignature(): Signature = Signature().apply {
        if (!signatureRepository.fieldId.isNullOrEmpty()) {
            image = UploadedImage().apply {
                kind = "digital-signature"
                fileId = signatureRepository.fieldId
            }
        }
        if (!signatureRepository.signatureData.isNullOrEmpty()) {
            pattern = SignaturePattern().apply {
                data = signatureRepository.signatureData
                startDate = signatureRepository.startDate
                endDate = signatureRepository.endDate
                timezone = signatureRepository.timezone
            }
        }
    }

    /**
     * Front and back frames are uploaded only when their fromGallery flag is exactly false. A null
     * or true flag skips them. Selfie frames are always added, even when the list is empty.
     */
    private suspend fun handleInjectionFrames(application: EnvelopedApplication): EnvelopedApplication {
        val front: Boolean? = documentTypeRepository.fromGallery.front
        val back: Boolean? = documentTypeRepository.fromGallery.back

        val map = mutableMapOf<String, List<InjectionFrame>>()

        if (front == false) {
            val frontInjectionFrames = documentTypeRepository.frontCachedInjectionCheckFrames
            map["front"] = frontInjectionFrames
        }

        if (back == false) {
            val backInjectionFrames = documentTypeRepository.backCachedInjectionCheckFrames
            map["back"] = backInjectionFrames
        }

        val selfieInjectionFrames = photoRepository.getCachedInjectionCheckFrames()
        map["selfie"] = selfieInjectionFrames

        // Upload the frames of every kind in parallel
        val frames = coroutineScope {
            // mutableMapOf keeps insertion order, so the frames come back in front, back, selfie
            // order. Inside coroutineScope, a failed upload cancels the other uploads and the
            // exception leaves sendEnvelopedApp.
            map.map { (key, value) ->
                async { uploadInjectionFramesAndGetIds(key, value) }
            }.awaitAll()
        }
        frames.forEach {
            Log.d("LoadingRepositoryImpl", "InjectionFrame : frame: $it")
        }

        application.frames = frames
        // A kind that was not put in the map reads as null here, so its camera stays null.
        return addCameraInfo(application, map["front"], map["back"], map["selfie"])
    }

    /**
     * Each frame is posted as a JPEG multipart part named "file" with the filename "frame".
     * awaitAll keeps the results in the order of the input frames.
     */
    private suspend fun uploadInjectionFramesAndGetIds(
        kind: String,
        injectionFrames: List<InjectionFrame>
    ): Frame =
        coroutineScope {
            Frame(
                kind = kind, files = injectionFrames.map { frame ->
                    async {
                        val byteArray = frame.image
                        val requestBody = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
                        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", "frame", requestBody)
                        // When the response has no body, the frame is still added with an empty
                        // file id, so a failed upload does not stop the send.
                        val fileId: String? = networkComponent.appService().uploadFile(filePart).body()?.fileId
                        FrameFile(fileId = fileId.orEmpty(), timeStamp = frame.timeStamp)
                    }
                }.awaitAll()
            )
        }

    /**
     * The response is returned unchecked, so the caller must look at its status and body.
     */
    override suspend fun sendEnvelopedApp(): Response<VerifyDataResponse> {
        val request = EnvelopedAppRequest(getEA())
        return networkComponent.appService().sendEA(request)
    }
}
