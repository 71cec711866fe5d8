/*
 * FunctionDispatcher is a one-argument function that pairs a value fixed at construction with each
 * call's argument and forwards both to one helper chosen by an integer case index. The caller
 * builds it once with the captured value and index, then passes it wherever a Function1 is
 * expected. Each invoke casts both values to the types its case needs and returns that helper's
 * result. Neither property changes after construction, so repeated calls always reach the same
 * helper. A wrong type for the chosen case fails only when invoke runs, not when the dispatcher is
 * built.
 */
package com.valvonix.partners.more.custom

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.SceneSetupNavEntryDecorator
import androidx.navigation3.scene.a

import com.valvonix.partners.notifications.presentation.NotificationsMainScreenUiState
import com.valvonix.partners.notifications.presentation.populateNotificationList
import com.valvonix.partners.partnership.presentation.ui.enter_code.EnterPartnerCodeState
import com.valvonix.partners.partnership.presentation.ui.enter_code.validateEnteredCode
import com.valvonix.partners.profile.presentation.main.ProfileScreenUiState
import com.valvonix.partners.profile.presentation.main.buildItemsList
import com.valvonix.partners.start_screen.presentation.step3.updateTextWidth
import com.valvonix.partners.two_fa.presentation.disable2fa.Disable2FaUiState
import com.valvonix.partners.two_fa.presentation.disable2fa.handleInput
import com.valvonix.partners.two_fa.presentation.enable2fa.Enable2FaUiState
import com.valvonix.partners.two_fa.presentation.enable2fa.onCodeInput
import com.valvonix.partners.update_app.domain.interactor.GooglePlayUpdateInteractor
import com.valvonix.uikit.design_system.view.chips.ChipsItemUiState
import com.valvonix.uikit.design_system.view.chips.ChipsViewUiState
import com.valvonix.uikit.design_system.view.chips.applySelectedSemantics
import com.valvonix.uikit.design_system.view.chips.buildChipsRow
import com.valvonix.uikit.design_system.view.index_bar.state.LazyColumnWithIndexBarUiState
import com.valvonix.uikit.design_system.view.index_bar.buildLazyColumnContent
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.nav_bar.setSubTitleAlpha
import com.valvonix.uikit.design_system.view.text_area.TextAreaUiState
import com.valvonix.uikit.design_system.view.text_area.limitTextChange
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.play.core.appupdate.AppUpdateInfo

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.a
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.http.d
import io.ktor.websocket.a
import io.refiner.shared.d

import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.future.a
import kotlinx.coroutines.tasks.c
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Single-argument function that runs one of several lambda bodies, chosen by [caseIndex],
 * with [captured] as the captured value and the invocation argument as the parameter.
 */
class FunctionDispatcher(
    val captured: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Indices 0 to 28 each have their own branch, and the result is whatever the helper returns,
     * boxed as Any?. Casts to generic types check only the raw class, because type arguments are
     * erased at run time.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // For example, FunctionDispatcher(state, 0) invoked with a LazyListScope calls
        // populateScreenList(state, scope), so state must be a MoreCustomScreenUiState.
        0 -> populateScreenList(captured as MoreCustomScreenUiState, value as LazyListScope)

        1 -> populateNotificationList(captured as NotificationsMainScreenUiState, value as LazyListScope)

        // Cases 2, 5, 6 and 13 expect a String argument, so a null or non-String input throws
        // before the helper runs.
        2 -> validateEnteredCode(captured as EnterPartnerCodeState, value as String)

        3 -> buildItemsList(captured as ProfileScreenUiState, value as LazyListScope)

        // The captured MutableFloatState is the same instance on every call, so anything the
        // helper writes to it is seen by later calls.
        4 -> updateTextWidth(captured as MutableFloatState, value as TextLayoutResult)

        5 -> handleInput(captured as Disable2FaUiState, value as String)

        6 -> onCodeInput(captured as Enable2FaUiState, value as String)

        // The captured value here must be a boxed Long; an Int captured at construction fails this
        // cast.
        7 -> GooglePlayUpdateInteractor.onCheckUpdateInfo(captured as Long, value as AppUpdateInfo)

        // The launcher's IntentSenderRequest type argument is not checked at run time; only the
        // ActivityResultLauncher class is.
        8 -> GooglePlayUpdateInteractor.onStartUpdateInfo(
            captured as ActivityResultLauncher<IntentSenderRequest>,
            value as AppUpdateInfo,
        )

        9 -> applySelectedSemantics(captured as ChipsItemUiState, value as SemanticsPropertyReceiver)

        10 -> buildChipsRow(captured as ChipsViewUiState, value as LazyListScope)

        11 -> buildLazyColumnContent(captured as LazyColumnWithIndexBarUiState, value as LazyListScope)

        12 -> setSubTitleAlpha(captured as NavBarTitleState, value as GraphicsLayerScope)

        13 -> limitTextChange(captured as TextAreaUiState, value as String)

        14 -> HttpClient.a(captured as HttpClient, value as Throwable)

        15 -> HttpClientConfig.b(captured as HttpClientPlugin<Any, Any>, value as HttpClient)

        16 -> a(captured as HttpClientEngine, value as Throwable)

        // A boxed Byte is required; an Int argument with the same numeric value fails the cast.
        17 -> d(captured as StringBuilder, value as Byte)

        18 -> a(captured as CompletableJob, value as Throwable)

        19 -> d(captured as Module, value as KoinApplication)

        20 -> TypeReference.a(captured as TypeReference, value as KTypeProjection)

        21 -> a(captured as CompletableFuture<*>, value as Throwable)

        22 -> c(captured as CancellationTokenSource, value as Throwable)

        23 -> SerialDescriptorImpl.b(captured as SerialDescriptorImpl, value as Int)

        // The ObjectSerializer<Any> cast accepts an ObjectSerializer of any element type, since
        // only the raw class is checked.
        24 -> ObjectSerializer.a(captured as ObjectSerializer<Any>, value as ClassSerialDescriptorBuilder)

        25 -> PluginGeneratedSerialDescriptor.a(captured as PluginGeneratedSerialDescriptor, value as Int)

        26 -> TripleSerializer.a(captured as TripleSerializer<Any, Any, Any>, value as ClassSerialDescriptorBuilder)

        // Only the List class is checked here; the elements are cast to KSerializer only when the
        // helper reads them.
        27 -> SerializersModuleCollector.DefaultImpls.a(captured as KSerializer<*>, value as List<KSerializer<*>>)

        // Any index outside 0 to 28, including negative values, reaches the final branch, which
        // casts only the captured value to Map and passes the argument on uncast, so a null
        // argument is accepted there.
        28 -> a(captured as NavEntry<Any>, value as NavEntry<Any>)

        else -> SceneSetupNavEntryDecorator.d(captured as Map<*, *>, value)
    }
}
