/*
 * Hosts the PIN verify composable in a full-screen dialog that the user cannot cancel. The init
 * block builds a ComposeView and attaches lifecycle and saved-state owners, found by unwrapping
 * the context chain. It then sets the content, installs the view and styles the system bars.
 * showPin shows the dialog only while the activity is alive and the dialog is not already showing,
 * and the screen's success callback dismisses it. LocalizedPinVerifyScreen reads the stored
 * language, derives the layout direction and localized resources from it, and recomputes both
 * whenever the language flow emits.
 */
package com.valvonix.partners.pin.presentation.verify

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull

/**
 * Provides container for PIN Verify screen.
 */
class PinVerifyContainerDialog(context: Context) : Dialog(context, R.style.FullScreenDialog) {

    init {
        /*создаем компоуз вью и подставляем наш экран*/
        val composeView = ComposeView(context).also { composeView ->
            composeView.setViewTreeLifecycleOwner(findLifecycleOwner(context))
            composeView.setViewTreeSavedStateRegistryOwner(findSavedStateRegistryOwner(context))
        }
        composeView.setContent {
            // Success is the only path to closing, because the dialog is not cancelable.
            LocalizedPinVerifyScreen {
                closePin()
            }
        }
        setContentView(composeView)
        /*устанавливаем цвета для статус бара, навигации*/
        window?.let {
            // Light appearance means dark bar icons; bars hidden transiently come back on a swipe.
            val windowInsets = WindowInsetsControllerCompat(it, it.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        // Back presses and outside touches do nothing, so the dialog closes only through closePin.
        setCancelable(false)
    }

    private fun closePin() {
        dismiss()
    }

    /**
     * Recursion peels ContextWrapper layers until an owner is found. For example, a theme wrapper
     * around an activity that implements LifecycleOwner returns that activity, while a context
     * outside both types yields null.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return when (context) {
            is LifecycleOwner -> {
                context
            }
            is ContextWrapper -> {
                findLifecycleOwner(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    private fun findSavedStateRegistryOwner(context: Context): SavedStateRegistryOwner? {
        return when (context) {
            is SavedStateRegistryOwner -> {
                context
            }
            is ContextWrapper -> {
                findSavedStateRegistryOwner(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    fun showPin(activity: Activity) {
        // Showing a dialog for a finishing or destroyed activity fails, and the isShowing check
        // stops a second show call.
        if (!activity.isFinishing && !activity.isDestroyed && !this.isShowing) {
            show()
        }
    }
}

/**
 * Localized wrapper for the PIN verify screen that applies RTL and localized resources.
 *
 * This component:
 * 1. Collects the current language from AppDataStoreInteractor
 * 2. Determines layout direction (RTL or LTR) from the language's locale
 * 3. Provides localized resources via ResourceInteractor
 */
@Composable
fun LocalizedPinVerifyScreen(
    onSuccess: () -> Unit
) {
    val resourceInteractor = remember { ResourceInteractor() }
    val appDataStoreInteractor = remember { AppDataStoreInteractor() }

    // Initial language, falling back to English when unset or blank
    val currentLanguage = remember {
        // Unkeyed remember reads storage once, when the composable first enters, not on each
        // recomposition.
        appDataStoreInteractor.getLanguage()?.takeIf { it.isNotBlank() } ?: "en"
    }

    // Null emissions are dropped, so the state keeps its last language; until the flow emits, it
    // holds currentLanguage.
    val languageState = remember {
        appDataStoreInteractor.getLanguageFlow()
            .filterNotNull()
    }.collectAsState(initial = currentLanguage)

    // Determine layout direction based on current language
    val layoutDirection = remember(languageState.value) {
        // For example, the tag "ar" resolves to RTL and "en" to LTR.
        val locale = Locale.forLanguageTag(languageState.value)
        val isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == android.util.LayoutDirection.RTL
        if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
    }

    // Get localized resources for current language
    val localizedResources = remember(languageState.value) {
        // Keyed on the language value, so the resources are rebuilt only when the language
        // changes.
        resourceInteractor.localizeResource(languageState.value)
    }

    // Provide both LocalResources and LocalLayoutDirection to the composition
    CompositionLocalProvider(
        LocalResources provides localizedResources,
        LocalLayoutDirection provides layoutDirection
    ) {
        PinVerifyScreen(
            PinVerifyScreenOuterUiState(onSuccess)
        )
    }
}
