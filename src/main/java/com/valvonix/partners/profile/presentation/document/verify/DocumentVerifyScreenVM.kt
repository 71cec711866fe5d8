/*
 * Drives the document verification screen by exposing one UI state flow and choosing, from the
 * user's identity record and profile holds, between opening the GetID SDK flow and showing the
 * status of a submitted document. Construction starts three coroutines in the given scope: a GetID
 * flow refresh, a combined watch of identity and profile data, and a drain of document errors.
 * When a document with a usable uid exists and no hold is set, a per-document job streams status
 * changes into the state. Otherwise that job is cancelled and the SDK flow is launched. SDK
 * callbacks and the resend button lead back through the coordinator or start the SDK flow again.
 */
package com.valvonix.partners.profile.presentation.document.verify

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.getid.interactor.GetIdInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.user.entity.DocumentsIdentityModel
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor
import com.valvonix.partners.profile.domain.entity.Document
import com.valvonix.partners.profile.domain.interactor.VerificationDocumentInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.response.DocumentConformState
import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.sdk.obvizo.app.common.receivers.BroadcastReceiverListener
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.obvizo.model.app.auth.Key
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every coroutine here runs in the supplied scope, so whoever owns that scope decides how long the
 * subscriptions, SDK launches and delayed navigation live.
 */
class DocumentVerifyScreenVM(
    private val coroutineScope: CoroutineScope,
    context: Context,
) {

    /**
     * Held weakly so this object does not keep the Context alive; if it has been collected by the
     * time showGetIdScreen resumes, the SDK launch is skipped without any state change.
     */
    private val contextRef = WeakReference(context)

    /**
     * At most one status subscription should run; subscribeDocumentStatusData cancels the previous
     * job before starting another, and subscribeRelatedData cancels it before switching to the SDK
     * path.
     */
    private var documentStatusJob: Job? = null

    private val configInteractor = ConfigInteractor()

    private val resourceInteractor = ResourceInteractor()

    private val coordinatorInteractor = CoordinatorInteractor()

    private val getIdInteractor = GetIdInteractor()

    private val userProfileDataInteractor = UserProfileInteractor()

    private val identifyUserInteractor = IdentifyUserInteractor()

    private val userDataStoreInteractor = UserDataStoreInteractor()

    private val verificationDocumentInteractor = VerificationDocumentInteractor()

    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * Declared above the init block so the state flow exists before the subscriptions started
     * there first call update.
     */
    private val _uiStateFlow = MutableStateFlow(initState())
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * showGetIdScreen suspends until a non-null flow id arrives, so the SDK path can be triggered
     * before the refresh started here has finished.
     */
    init {
        updateGetId()
        subscribeRelatedData()
        subscribeDocumentsError()
    }

    private fun back() {
        coordinatorInteractor.onBack()
    }

    /**
     * Passes Profile as both the screen to add and the popUp target with inclusive set; the SDK
     * cancel and failure callbacks use this instead of a single back step.
     */
    private fun backToProfile() {
        coordinatorInteractor.apply {
            add(
                screen = ComposeScreen.Profile,
                popUp = ComposeScreen.Profile,
                inclusive = true
            )
        }
    }

    /**
     * The state goes back to loading with no status block before the SDK is started, so the reject
     * or cancel block and its button disappear while the launch is pending.
     */
    private fun clickResend() {
        _uiStateFlow.update {
            it.copy(
                isLoading = true,
                isError = false,
                isSkeleton = false,
                statusBlock = null,
            )
        }
        showGetIdScreen()
    }

    /**
     * Starts in loading because nothing is known until the identity and profile flows emit; the
     * callbacks are method references so the UI can call back into this class.
     */
    private fun initState() = DocumentVerifyScreenUiState(
        isLoading = true,
        isError = false,
        isSkeleton = false,
        isEmpty = false,
        statusBlock = null,
        onBack = ::back,
        onClickResend = ::clickResend,
    )

    private fun mapToDocument(documentsIdentityModel: DocumentsIdentityModel) = Document(
        uid = documentsIdentityModel.uid,
        status = documentsIdentityModel.status,
        comment = documentsIdentityModel.comment,
    )

    /**
     * A null status and Accepted both give a plain loader with no block. Review shows an
     * informational block without a button, while Rejected, Revoked and Cancelled show a block
     * whose button calls clickResend.
     */
    private fun setDocumentStatusUiState(document: Document?) {
        when (document?.status) {
            null -> {
                _uiStateFlow.update {
                    it.copy(
                        isLoading = true,
                        isError = false,
                        isSkeleton = false,
                        statusBlock = null,
                    )
                }
            }

            DocumentConformState.Accepted -> {
                _uiStateFlow.update {
                    it.copy(
                        isLoading = true,
                        isError = false,
                        isSkeleton = false,
                        statusBlock = null,
                    )
                }
            }

            DocumentConformState.Review -> {
                _uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        isError = false,
                        isSkeleton = false,
                        statusBlock = StatusBlockUiState.State(
                            isVisibility = true,
                            paddingValue = PaddingValues(16.dp),
                            iconType = StateIconType.Empty,
                            title = resourceInteractor.getStringResource(R.string.already_checking_document),
                        )
                    )
                }
            }

            // The subtitle uses the document comment when it is neither null nor empty, otherwise
            // the generic rejection text, followed by a space, a newline, a space and the resend
            // prompt. For example, a comment of "Blurry photo" appears as written, and an empty
            // comment falls back to the generic description.
            DocumentConformState.Rejected, DocumentConformState.Revoked -> {
                _uiStateFlow.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        isError = false,
                        isSkeleton = false,
                        statusBlock = StatusBlockUiState.State(
                            isVisibility = true,
                            paddingValue = PaddingValues(16.dp),
                            iconType = StateIconType.Error,
                            title = resourceInteractor.getStringResource(R.string.document_is_reject),
                            subtitle = "${document.comment.takeIf { !it.isNullOrEmpty() } ?:
                            resourceInteractor.getStringResource(R.string.document_verification_is_reject_description)} \n ${resourceInteractor.getStringResource(R.string.please_send_document_again)}",
                            btnText = resourceInteractor.getStringResource(R.string.send_again),
                            btnOnClick = {
                                clickResend()
                            }
                        )
                    )
                }
            }

            DocumentConformState.Cancelled -> {
                _uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        isError = false,
                        isSkeleton = false,
                        statusBlock = StatusBlockUiState.State(
                            isVisibility = true,
                            paddingValue = PaddingValues(16.dp),
                            iconType = StateIconType.Empty,
                            title = resourceInteractor.getStringResource(R.string.document_is_cancelled),
                            btnText = resourceInteractor.getStringResource(R.string.send_again),
                            btnOnClick = {
                                clickResend()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes only the first non-null flow id and language, then starts the SDK with the configured
     * URL. A missing user uid is sent as an empty string in the profile data.
     */
    private fun showGetIdScreen() {
        coroutineScope.launch {

            val id = getIdInteractor.getIdFlow().filterNotNull().first()
            val language = appDataStoreInteractor.getLanguageFlow().filterNotNull().first()

            contextRef.get()?.let { ctx ->
                GetIDSDK().startVerificationFlow(
                    context = ctx,
                    apiUrl = configInteractor.config.endPoint.getIdUrl,
                    auth = Key("YOUR_GETID_SDK_KEY"),
                    flowName = id,
                    locale = language,
                    profileData = mapOf(
                        "User UUID" to (userDataStoreInteractor.uid ?: ""),
                        "User lang" to language
                    ),
                    eventListener = object : BroadcastReceiverListener {

                        // Cancel and failure both return to Profile rather than to the previous
                        // screen.
                        override fun verificationFlowCancel() {
                            Timber.d("TEST_GET_ID verificationFlowCancel")
                            backToProfile()
                        }

                        // Completion waits 1500 ms and then takes one back step. The wait runs in
                        // the same scope, so it is dropped if that scope is cancelled first.
                        override fun verificationFlowComplete(application: GetIDApplication) {
                            Timber.d("TEST_GET_ID verificationFlowComplete %s", application.applicationId)
                            coroutineScope.launch {
                                delay(1500)
                                back()
                            }
                        }

                        override fun verificationFlowFail(error: GetIDError) {
                            Timber.d("TEST_GET_ID verificationFlowFail %s", error.name)
                            backToProfile()
                        }

                        override fun verificationFlowStart() {
                            Timber.d("TEST_GET_ID verificationFlowStart")
                        }
                    }
                )
            }
        }
    }

    /**
     * A skeleton is shown first. If a document was passed, its known status then replaces the
     * skeleton straight away, and after that every non-null value from the interactor's flow for
     * this uid replaces the state.
     */
    private fun subscribeDocumentStatusData(document: Document?) {
        documentStatusJob?.cancel()
        documentStatusJob = coroutineScope.launch {
            _uiStateFlow.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    isSkeleton = true,
                    statusBlock = null,
                )
            }
            // With a null document the skeleton stays until the status flow emits.
            document?.let(::setDocumentStatusUiState)

            verificationDocumentInteractor.getDocumentStateFlow(document?.uid)
                .filterNotNull()
                .collectLatest { documentConformState ->
                    setDocumentStatusUiState(documentConformState)
                }
        }
    }

    /**
     * Keeps a collector on the error flow; each non-null value is ignored, so errors never reach
     * the UI state.
     */
    private fun subscribeDocumentsError() {
        coroutineScope.launch {
            verificationDocumentInteractor.documentsErrorFlow
                .filterNotNull()
                .collectLatest {
                    // Errors are consumed without changing the screen state.
                }
        }
    }

    private fun subscribeRelatedData() {
        coroutineScope.launch {

            // Only the user's first identity document is used; missing data, attributes or an
            // empty list map to null.
            val documentIdentity = identifyUserInteractor.identifyUser
                .filterNotNull()
                .map { userModel ->
                    userModel.data?.attributes?.documentIdentity?.firstOrNull()
                        ?.let { userDocumentIdentification -> mapToDocument(userDocumentIdentification) }
                }

            // A hold on either deposits or withdrawals counts as a hold.
            val holdDeposits = userProfileDataInteractor.getUserProfileFlow().filterNotNull()
                .map { userProfileModel ->
                    userProfileModel.holdDeposits || userProfileModel.holdWithdrawals
                }

            // Equal consecutive pairs are filtered out, so repeated emissions do not rerun the
            // branch below. collectLatest cancels a branch that is still running when a new pair
            // arrives.
            combine(documentIdentity, holdDeposits) { document, isHoldDeposits ->
                document to isHoldDeposits
            }
                .distinctUntilChanged()
                .collectLatest { (document, isHoldDeposits) ->
                    when {
                        // The SDK path is taken when the uid is missing, when it is the literal
                        // text "null", or when any hold is set. For example, a document with uid
                        // "abc" and no holds goes to the else branch, while the same document with
                        // holdWithdrawals true opens the SDK.
                        document?.uid == null || document.uid == "null" || isHoldDeposits -> {
                            documentStatusJob?.cancel()
                            showGetIdScreen()
                        }

                        else -> {
                            // Starts a document refresh without clearing, then subscribes to this
                            // document's status.
                            updateDocuments(false)
                            subscribeDocumentStatusData(document)
                        }
                    }
                }
        }
    }

    /**
     * The only shown caller passes false, which just starts the refresh. That refresh runs in its
     * own coroutine, so the caller does not wait for it.
     */
    private fun updateDocuments(isSetLoading: Boolean) {
        if (isSetLoading) {
            _uiStateFlow.update {
                it.copy(
                    isError = true,
                )
            }
        }
        coroutineScope.launch {
            verificationDocumentInteractor.updateDocuments(isClear = false)
        }
    }

    /**
     * Runs without being awaited; showGetIdScreen waits on the id flow instead of on this call.
     */
    private fun updateGetId() {
        coroutineScope.launch {
            getIdInteractor.checkAndUpdateGetId()
        }
    }
}
