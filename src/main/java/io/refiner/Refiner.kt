/*
 * Sets the SDK up once and then forwards calls to one survey view model. initialize adds the
 * Android bindings to the shared Koin setup: the "refiner" shared preferences, the app info, the
 * configs and tagged loggers. It then stores the project id, creates the view model and registers
 * it for activity lifecycle callbacks. It also starts two collectors whose answers can open
 * RefinerSurveyActivity. identifyUser and showForm read the lateinit viewModel and the Koin-backed
 * settings, so they work only after initialize.
 */
package io.refiner

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.russhwolf.settings.Settings
import io.refiner.shared.AppInfo
import io.refiner.shared.LibKoinContext
import io.refiner.shared.initShared
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.DataState
import io.refiner.shared.model.RefinerConfigs
import io.refiner.ui.RefinerSurveyActivity
import io.refiner.ui.RefinerSurveyViewModel
import io.refiner.utils.getStatusBarHeight
import kotlinx.coroutines.launch
import org.koin.dsl.module

/**
 * The SDK's entry point. initialize must run first; the other calls throw before it.
 */
object Refiner {
    /**
     * Reading this before initialize assigns it throws UninitializedPropertyAccessException; the
     * survey fragment also reaches the view model through this field.
     */
    internal lateinit var viewModel: RefinerSurveyViewModel

    /**
     * Resolved from the Koin app on each access, so it fails until initShared has started that
     * app.
     */
    private val settings: Settings get() = LibKoinContext.koinApp.koin.get()

    fun initialize(context: Context, projectId: String, debugMode: Boolean) {
        // The application context ties the bindings and lifecycle callbacks to the process rather
        // than to the activity that called initialize.
        val application = context.applicationContext as Application
        val sdkModule = module {
            single<SharedPreferences> { application.getSharedPreferences("refiner", Context.MODE_PRIVATE) }
            single<AppInfo> { AndroidLibraryInfo }
            // The status bar height is measured once here, and that single value goes with every
            // later request.
            single { RefinerConfigs(debugMode, getStatusBarHeight(application)) }
            // A factory builds a new logger on each get; an optional String parameter becomes the
            // tag, and "Refiner" is used when none is given.
            factory<Logger> { params -> Logger.withTag(params.getOrNull<String>() ?: "Refiner") }
        }
        // The settings and the view model are used only inside this block, where the Koin bindings
        // declared above are in place.
        initShared(sdkModule) {
            settings.putString("PROJECT_ID", projectId)
            viewModel = RefinerSurveyViewModel(application.getSystemService(ActivityManager::class.java))
            // The view model pings on every resumed activity and schedules the next ping as the
            // server asks; a survey in a show-form or ping answer opens RefinerSurveyActivity.
            application.registerActivityLifecycleCallbacks(viewModel)
            // Each flow gets its own coroutine because collect suspends for as long as the flow
            // runs, so one launch would never reach the second collect.
            viewModel.viewModelScope.launch {
                viewModel.showFormStateFlow.collect { showSurvey(application, it) }
            }
            viewModel.viewModelScope.launch {
                viewModel.pingStateFlow.collect {
                    // This runs for every ping answer, including answers without a survey, which
                    // showSurvey ignores; a missing ping_again_in is passed on as null.
                    viewModel.handlePingAgain(it.data?.pingAgainIn)
                    showSurvey(application, it)
                }
            }
        }
    }

    fun identifyUser(userId: String, userTraits: Map<String, Any?>?, locale: String?) {
        settings.putString("USER_ID", userId)
        // A null locale deletes the stored one, so the locale of an earlier identifyUser call does
        // not carry over.
        if (locale != null) settings.putString("LOCALE", locale) else settings.remove("LOCALE")
        viewModel.identifyUser(userId, userTraits, locale, null, null)
    }

    fun showForm(formUuid: String) {
        viewModel.showForm(formUuid, false)
    }

    private fun showSurvey(context: Context, state: DataState<BaseResponse>) {
        // Both the uuid and the html must be present. A ping answer holding only ping_again_in
        // therefore opens nothing.
        val formUuid = state.data?.formUuid ?: return
        val formHtml = state.data.formHtml ?: return
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here is the Application, not an
        // activity.
        context.startActivity(
            Intent(context, RefinerSurveyActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(RefinerSurveyActivity.FORM_UUID, formUuid)
                .putExtra(RefinerSurveyActivity.FORM_HTML, formHtml),
        )
    }
}
