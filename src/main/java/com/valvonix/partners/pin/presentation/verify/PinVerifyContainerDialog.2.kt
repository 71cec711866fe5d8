package com.valvonix.partners.pin.presentation.verify

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.LayoutDirection
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull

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
    // Remembered so each interactor is created once per composition, not on each recomposition.
    val resourceInteractor = remember { ResourceInteractor() }
    val appDataStoreInteractor = remember { AppDataStoreInteractor() }

    // Initial language, falling back to English when unset or blank
    val currentLanguage = remember {
        appDataStoreInteractor.language?.takeIf { it.isNotBlank() } ?: "en"
    }

    val languageState = remember {
        // Null emissions are dropped, so the state keeps the last real language rather than
        // falling back; until the flow emits, the initial language is shown.
        appDataStoreInteractor.languageFlow
            .filterNotNull()
    }.collectAsState(initial = currentLanguage)

    // Determine layout direction based on current language
    val layoutDirection = remember(languageState.value) {
        // The tag is read as BCP 47, for example "ar" gives RTL and "en" gives LTR.
        val locale = Locale.forLanguageTag(languageState.value)
        val isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == android.util.LayoutDirection.RTL
        if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
    }

    // Get localized resources for current language
    val localizedResources = remember(languageState.value) {
        // Keyed on the language, so resources are rebuilt only when it changes, not on every
        // recomposition.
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
