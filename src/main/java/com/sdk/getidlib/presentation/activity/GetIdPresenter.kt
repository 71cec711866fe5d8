package com.sdk.getidlib.presentation.activity

import android.content.Context
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.app.selfie.SelfieConfig
import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.app.auth.AcceptableDocuments
import com.sdk.obvizo.model.app.auth.Label
import com.sdk.obvizo.model.app.auth.ProfileData
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.obvizo.model.entity.configuration.ConfigurationResponse
import com.sdk.obvizo.model.entity.configuration.Flow
import com.sdk.obvizo.model.entity.configuration.Theme
import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.getidlib.model.entity.configuration.Fields
import com.sdk.obvizo.utils.FormFieldCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The host activity's presenter: it takes the start data, gets the token and the configuration,
 * sets every step up from the configuration, then starts the flow at its first screen.
 */
internal class GetIdPresenter(
    private val consentRepository: ConsentRepository,
    private val setupRepository: SetupRepository,
    private val flowRepository: FlowRepository,
    private val livenessRepository: LivenessRepository,
    private val videoRecordingRepository: VideoRecordingRepository,
    private val formRepository: FormRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val dataCheckRepository: DataCheckRepository,
    private val signatureRepository: SignatureRepository,
    private val documentActionRepository: DocumentActionRepository,
    private val photoRepository: PhotoRepository,
    private val appPreferences: AppPreferences
) : GetIdContract.Presenter {

    override lateinit var view: GetIdContract.View

    private val router: FlowRouter by lazy { GetIDSDK.di!!.ciceroneNavigation.router() }

    private val eventsRepository: EventsRepository by lazy { GetIDSDK.di!!.repository.eventsRepository() }

    private var token: String? = null
    private var customerId: String? = null
    private var dictionary: String? = null

    override fun init(context: Context) {
        ThemeInstance.theme = Theme.default
    }

    override fun setData(
        token: String?,
        apiKey: String?,
        customerId: String?,
        url: String,
        deviceLabel: String?,
        locale: String?,
        dictionary: String?
    ) {
        this.token = token
        this.customerId = customerId
        this.dictionary = dictionary
        setupRepository.setSetupData(url, apiKey, deviceLabel, locale)
    }

    override fun setExternalId(externalId: String?) {
        setupRepository.setExternalId(externalId)
    }

    override fun setMetadataLabel(label: Label) {
        setupRepository.setExtensions(label.metadata)
    }

    override fun setProfileData(profileData: ProfileData) {
        val fields = profileData.data.orEmpty().map { (fieldType, content) ->
            Fields(fieldType = fieldType, content = content)
        }
        formRepository.setProfileData(ArrayList(fields))
    }

    override fun setAcceptableDocumentsByClient(acceptableDocuments: AcceptableDocuments) {
        documentTypeRepository.setAcceptableDocumentsFromClient(
            acceptableDocuments.data.orEmpty().mapValues { (_, documents) -> documents.map { it.documentName } }
        )
    }

    override fun addMetadata(version: String?, userLanguage: Locale?, androidID: String?) {
        setupRepository.setDeviceId(androidID)
    }

    /**
     * Gets a token when the host gave none, then the configuration and the translations; any
     * failure ends the flow with an error screen.
     */
    override fun onStart() {
        eventsRepository.verificationFlowStart()
        CoroutineScope(Dispatchers.Main).launch {
            view.showLoading()
            val configuration = try {
                withContext(Dispatchers.IO) {
                    if (token.isNullOrEmpty()) {
                        token = setupRepository.getToken(customerId).body()?.token
                    }
                    appPreferences.jwt = token
                    if (token.isNullOrEmpty()) null else setupRepository.getConfiguration().body()
                }
            } catch (e: Exception) {
                null
            }
            val translations = try {
                configuration?.let {
                    withContext(Dispatchers.IO) { setupRepository.getTranslations(dictionary ?: it.dictionary).body() }
                }
            } catch (e: Exception) {
                null
            }
            view.hideLoading()
            if (configuration == null) {
                eventsRepository.verificationFlowFail(GetIDError.FAILED_TO_RECEIVE_CONFIGURATION)
                view.showErrorScreen(
                    Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                    Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                    null,
                    Localization.translation(TranslationKey.POPUP__CLOSE)
                ) {}
                return@launch
            }
            translations?.translations?.let { Localization.translations = it }
            applyConfiguration(configuration)
            router.navigateToNextFlowScreen()
        }
    }

    private fun applyConfiguration(configuration: ConfigurationResponse) {
        setupRepository.applySettings(configuration)
        configuration.styles?.theme?.let { ThemeInstance.theme = it }
        val theme = ThemeInstance.theme
        view.setBaseColors(
            theme.primaryBackgroundColor,
            theme.primaryTextColor,
            theme.accentColor,
            theme.primaryButtonBackgroundColor
        )
        view.setLogo(setupRepository.customLogo)

        val screens = ArrayList<ScreenFlowItem>()
        val forms = LinkedHashMap<String, ArrayList<FormField>>()
        configuration.flow.forEach { flow ->
            when (flow.component) {
                "welcome" -> screens.add(ScreenFlowItem(Screens.Welcome.screenKey))
                "consent" -> screens.add(ScreenFlowItem(Screens.Consent.screenKey))
                "form" -> {
                    val title = if (forms.isEmpty()) Screens.Form.screenKey else "${Screens.Form.screenKey} ${forms.size + 1}"
                    forms[title] = ArrayList(FormFieldCreator.createFormFieldsList(flow.fields))
                    documentTypeRepository.setPrefillRequired(flow.prefill)
                    documentTypeRepository.setConsentHintRequired(flow.consentHint)
                    screens.add(ScreenFlowItem(Screens.Form.screenKey, formTitle = title))
                }
                "document" -> {
                    applyDocument(flow)
                    if (flow.showGuide) screens.add(ScreenFlowItem(Screens.FrontGuideline.screenKey))
                    screens.add(ScreenFlowItem(Screens.FrontPhotoDocument.screenKey))
                }
                "selfie" -> {
                    photoRepository.configSelfieParams(SelfieConfig(flow.showGuide))
                    photoRepository.setUseSelfieAutoCapture(flow.useAutoCapture)
                    if (flow.showGuide) screens.add(ScreenFlowItem(Screens.SelfieGuideline.screenKey))
                    screens.add(ScreenFlowItem(Screens.Selfie.screenKey))
                }
                "liveness" -> {
                    livenessRepository.setLivenessServers(flow.servers)
                    flow.jwt?.let { livenessRepository.setJwt(it) }
                    screens.add(ScreenFlowItem(Screens.LivenessCheck.screenKey))
                }
                "video-recording" -> {
                    videoRecordingRepository.setPhrases(flow.phrases, flow.maxVideoDuration)
                    screens.add(ScreenFlowItem(Screens.VideoRecording.screenKey))
                }
                "signature" -> {
                    signatureRepository.setCriteria(flow.criteria, flow.requiredMatches)
                    screens.add(ScreenFlowItem(Screens.Signature.screenKey))
                }
                "nfc" -> screens.add(ScreenFlowItem(Screens.Nfc.screenKey))
                "thanks" -> screens.add(ScreenFlowItem(Screens.ThankYou.screenKey))
            }
        }
        consentRepository.onUpdateShowingConsentOnForm(Screens.Consent.screenKey !in screens.map { it.name })
        formRepository.addFormFields(forms)
        flowRepository.updateFlowsList(screens)
    }

    private fun applyDocument(flow: Flow) {
        documentTypeRepository.saveAllowDocumentPhotosFromGallery(flow.allowFromGallery)
        documentTypeRepository.useDocumentAutoCapture = flow.useAutoCapture
        documentTypeRepository.isShowGuideline = flow.showGuide
        documentTypeRepository.defaultFrameShape = flow.defaultFrameShape
        documentTypeRepository.requiredFields = flow.requiredFields.orEmpty()
        documentTypeRepository.setNumberOrValidationRetries(flow.allowSkippingValidation)
        flow.countriesDocumentTypes?.let { countries ->
            documentTypeRepository.setAcceptableDocumentsFromServer(
                countries.associate { it.country to Country(it.country, it.documentTypes, it.sideCompositions) }
            )
        }
    }

    override fun setFirstActionBarMode() {
        changeToolbarMode(ActionBarMode.HIDE)
    }

    override fun onClickActionMenu() {
        view.onClickActionMenu()
    }

    /**
     * Back on the first screen leaves the flow as cancelled; deeper, it returns one screen.
     */
    override fun backPressed(backStackFragmentCount: Int) {
        if (backStackFragmentCount > 1) {
            router.exit()
        } else {
            eventsRepository.verificationFlowCancel()
            router.finishChain()
        }
    }

    override fun changeToolbarMode(mode: ActionBarMode) {
        view.showToolbarTitle(mode != ActionBarMode.HIDE && mode != ActionBarMode.GONE)
    }
}
