/*
 * The presenter is also the connection's DetectListener and EventsListener, so server messages
 * arrive as direct calls on it and are turned into view commands. startRecognize must run first:
 * it registers the listener and starts the repository session, and sendFrame then feeds frames
 * straight to the repository. Retry disposes and re-initialises the session; success disposes it
 * before handing navigation to the base class's agree logic.
 */
package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.model.entity.liveness.LivenessResponse
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository

/**
 * The liveness step: it connects to the liveness server, streams the camera frames, shows each
 * task and warning the server sends, and moves on when the server reports success.
 */
internal class LivenessPresenter(
    private val livenessRepository: LivenessRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<LivenessContract.View>(), LivenessContract.Presenter, DetectListener, EventsListener {

    override lateinit var view: LivenessContract.View
    /**
     * The base onStart records this key as the current flow screen; eventScreenName tags the
     * opened, left and back events sent for this screen.
     */
    override var flowScreen: String? = Screens.LivenessCheck.screenKey
    override var eventScreenName: String? = "liveness"
    override var formTitleScreen: String? = null

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.LIVENESS_SHARED_HEADER))
    }

    override fun startRecognize() {
        livenessRepository.setupDetectListener(this)
        livenessRepository.init(this)
    }

    override fun sendFrame(data: ByteArray) {
        livenessRepository.sendFrame(data)
    }

    override fun onClickToGoSettings() {
        view.openAppSettings()
    }

    /**
     * Retry after a failure: a new connection, a new session.
     */
    override fun onClickStatusWarningDialog() {
        livenessRepository.dispose()
        livenessRepository.init(this)
    }

    /**
     * The user has read the instructions: the server is asked for the next task.
     */
    override fun onClickStatusInfoDialog() {
        livenessRepository.giveTask()
    }

    override fun permissionDenied() {
        // A denied camera permission is reported to the host as a flow failure, but the screen
        // stays and shows the camera permission layout.
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.changeCameraPermissionLayoutVisibility(true)
    }

    override fun connecting() {
        view.showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION))
    }

    override fun startTask(task: String?) {
        // Only these five task names change the view; null or any other name is ignored and the
        // view stays as it was.
        when (task) {
            "smile" -> view.showLivenessCommandSmile()
            "turnLeft" -> view.showLivenessCommandTurnLeft()
            "turnRight" -> view.showLivenessCommandTurnRight()
            "closeEyes" -> view.showLivenessCommandCloseEyes()
            "closeAnyEye" -> view.showLivenessCommandCloseAnyEyes()
        }
    }

    override fun taskComplete() {
        view.showLivenessCommandGood()
    }

    override fun warning(warning: LivenessResponse.LivenessWarning) {
        val detected = warning.detected
        val task = warning.task
        // A wrong-action warning needs both names; if either is null it falls back to the type,
        // e.g. type noFace shows the LIVENESS_ERRORS_NOFACE text.
        if (detected != null && task != null) {
            view.showLivenessWarningOtherAction(detected, task)
        } else {
            view.showLivenessWarning(warningText(warning.type))
        }
    }

    override fun failure(failure: String) {
        // Failure codes share the warning table: timeout shows the timeout text, and an unlisted
        // code shows the follow-instructions text.
        view.showLivenessCheckStatusError(warningText(failure))
    }

    override fun success() {
        // The OK status is shown and the session closed first; onClickAgree then reports leaving
        // the screen and moves to the next step, the loading step or the end.
        view.showLivenessCheckStatusOk()
        livenessRepository.dispose()
        onClickAgree(setupRepository)
    }

    override fun showFatalErrorScreen(error: GetIDError) {
        eventsRepository.verificationFlowFail(error)
        // Only UNSUPPORTED_LIVENESS_VERSION gets its own description; every other error is
        // described as the liveness server being unavailable.
        val description = when (error) {
            GetIDError.UNSUPPORTED_LIVENESS_VERSION -> TranslationKey.ERRORS_LIVENESS_UNSUPPORTEDVERSION
            else -> TranslationKey.ERRORS_LIVENESS_SERVERUNAVAILABLE
        }
        // No main action is offered; the close label is the secondary action, and the default
        // okayAction does nothing.
        view.showErrorScreen(
            Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
            Localization.translation(description),
            null,
            Localization.translation(TranslationKey.POPUP__CLOSE)
        )
    }

    /**
     * Null and unrecognised types fall back to LIVENESS_ERRORS_FOLLOWINSTRUCTIONS.
     */
    private fun warningText(type: String?): String = Localization.translation(
        when (type) {
            "multipleFaces" -> TranslationKey.LIVENESS_ERRORS_MULTIPLEFACES
            "noFace" -> TranslationKey.LIVENESS_ERRORS_NOFACE
            "faceTooSmall" -> TranslationKey.LIVENESS_ERRORS_FACETOOSMALL
            "slowConnection" -> TranslationKey.LIVENESS_ERRORS_SLOWCONNECTION
            "timeout" -> TranslationKey.LIVENESS_ERRORS_TIMEOUT
            "tooManyFrames" -> TranslationKey.LIVENESS_ERRORS_TOOMANYFRAMES
            "lowConfidence" -> TranslationKey.LIVENESS_ERRORS_LOWCONFIDENCE
            "livenessServerUnavailable" -> TranslationKey.ERRORS_LIVENESS_SERVERUNAVAILABLE
            else -> TranslationKey.LIVENESS_ERRORS_FOLLOWINSTRUCTIONS
        }
    )
}
