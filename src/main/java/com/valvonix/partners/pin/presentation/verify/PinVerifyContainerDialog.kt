package com.valvonix.partners.pin.presentation.verify

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import com.valvonix.partners.R

/**
 * Provides container for PIN Verify screen.
 */
class PinVerifyContainerDialog(context: Context) : Dialog(context, R.style.FullScreenDialog) {

    init {
        /*создаем компоуз вью и подставляем наш экран*/
        val composeView = ComposeView(context).also { composeView ->
            ViewTreeLifecycleOwner.set(composeView, findLifecycleOwner(context))
            // A dialog window is outside the activity's view tree, so Compose finds no lifecycle
            // or saved-state owner unless both are set on the view here.
            ViewTreeSavedStateRegistryOwner.set(composeView, findSavedStateRegistryOwner(context))
        }
        composeView.setContent {
            LocalizedPinVerifyScreen {
                closePin()
            }
        }
        setContentView(composeView)
        /*устанавливаем цвета для статус бара, навигации*/
        window?.let {
            val windowInsets = WindowInsetsControllerCompat(it, it.decorView).apply {
                // Light bars mean the status and navigation icons are drawn dark.
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        // Back press and outside taps never dismiss it; only the screen's close callback does.
        setCancelable(false)
    }

    private fun closePin() {
        dismiss()
    }

    /**
     * Walks the ContextWrapper chain to the first LifecycleOwner; returns null if the chain has
     * none.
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
        // Showing for a finishing or destroyed activity fails on a dead window token; the
        // isShowing check keeps repeat calls harmless.
        if (!activity.isFinishing && !activity.isDestroyed && !this.isShowing) {
            show()
        }
    }
}
