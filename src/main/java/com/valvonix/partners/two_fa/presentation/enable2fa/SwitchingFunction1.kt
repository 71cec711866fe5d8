/*
 * Bundles a selector with two captured values into one single-parameter function object, and each
 * call passes the stored values plus the call's own argument to the static function picked by the
 * selector. All three fields are fixed at construction, so an instance always takes the same
 * branch. A wrongly typed value fails with ClassCastException only when the object is invoked, not
 * when it is built.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa

import com.valvonix.partners.webview.presentation.view.webview.createWebView

/**
 * Single-argument function that dispatches on [selector] to one of several call sites.
 */
class SwitchingFunction1(val selector: Int, val firstArg: Any?, val secondArg: Any?) : (Any?) -> Any? {

    /**
     * Takes secondArg first and a String firstArg, then reorders them for the primary constructor,
     * so SwitchingFunction1(x, 11, "k") stores selector 11, firstArg "k" and secondArg x.
     */
    constructor(secondArg: Any?, selector: Int, firstArg: String) : this(selector, firstArg, secondArg)

    /**
     * In every branch p1 is the third value passed on, and the branch's result is returned
     * unchanged as Any?.
     */
    override fun invoke(p1: Any?): Any? {
        // Any selector outside 0 to 15, including a negative one, falls through to the final
        // branch.
        return when(selector) {
            // Selector 0 passes both stored strings together with the CreationExtras supplied at
            // call time.
            0 -> createViewModel(firstArg as String,secondArg as String,p1 as androidx.lifecycle.viewmodel.CreationExtras)
            // Selector 1 pairs a Compose State and an Activity captured earlier with the Context
            // supplied at call time.
            1 -> createWebView(firstArg as androidx.compose.runtime.State<*>,secondArg as android.app.Activity,p1 as android.content.Context)
            2 -> dev.chrisbanes.haze.b(firstArg as dev.chrisbanes.haze.HazeTint,secondArg as androidx.compose.ui.graphics.Brush,p1 as androidx.compose.ui.graphics.drawscope.DrawScope)
            3 -> dev.chrisbanes.haze.a(firstArg as kotlin.jvm.functions.Function2<androidx.compose.ui.graphics.Canvas, android.graphics.RectF, kotlin.Unit>,secondArg as androidx.compose.ui.graphics.layer.GraphicsLayer,p1 as androidx.compose.ui.graphics.drawscope.DrawScope)
            4 -> dev.chrisbanes.haze.HazeEffectNode.d(firstArg as dev.chrisbanes.haze.HazeEffectNode,secondArg as dev.chrisbanes.haze.HazeSourceNode,p1 as dev.chrisbanes.haze.HazeArea)
            5 -> dev.chrisbanes.haze.HazeSourceNode.a(firstArg as androidx.compose.ui.graphics.drawscope.ContentDrawScope,secondArg as androidx.compose.ui.graphics.layer.GraphicsLayer,p1 as androidx.compose.ui.graphics.drawscope.DrawScope)
            6 -> kotlinx.coroutines.android.HandlerContext.b(firstArg as kotlinx.coroutines.android.HandlerContext,secondArg as java.lang.Runnable,p1 as java.lang.Throwable)
            7 -> io.ktor.client.plugins.websocket.m(firstArg as kotlin.Int,secondArg as kotlin.jvm.functions.Function1<io.ktor.client.request.HttpRequestBuilder, kotlin.Unit>,p1 as io.ktor.client.request.HttpRequestBuilder)
            8 -> io.refiner.ui.RefinerSurveyFragment.e(firstArg as io.refiner.ui.RefinerSurveyFragment,secondArg as android.widget.FrameLayout,p1 as kotlin.Int)
            // Only the first stored value is cast here, and secondArg and p1 pass through as Any?.
            9 -> kotlin.sequences.`SequencesKt___SequencesKt$minus$1`.a(firstArg as kotlin.jvm.internal.Ref.BooleanRef,secondArg,p1)
            10 -> kotlinx.coroutines.future.b(firstArg as java.util.concurrent.CompletableFuture<*>,secondArg as kotlinx.coroutines.Deferred<*>,p1 as java.lang.Throwable)
            // Here secondArg goes first and the String firstArg second, the reverse of most
            // branches. Selector 15 does the same.
            11 -> androidx.compose.runtime.changelist.Operations.a(secondArg as androidx.compose.runtime.changelist.Operations,firstArg as String,p1)
            12 -> com.valvonix.uikit.utils.registerKeyboardListener(firstArg as android.view.View,secondArg as androidx.compose.runtime.MutableState<*>,p1 as androidx.compose.runtime.DisposableEffectScope)
            13 -> androidx.compose.runtime.saveable.serialization.a(firstArg as kotlinx.serialization.KSerializer<*>,secondArg as androidx.savedstate.serialization.SavedStateConfiguration,p1 as android.os.Bundle)
            14 -> androidx.compose.ui.tooling.animation.PreviewAnimationClock.g(firstArg as androidx.compose.ui.tooling.animation.AnimationSearch.InfiniteTransitionSearchInfo,secondArg as androidx.compose.ui.tooling.animation.PreviewAnimationClock,p1)
            15 -> androidx.compose.ui.tooling.animation.PreviewAnimationClock.b(secondArg as androidx.compose.ui.tooling.animation.PreviewAnimationClock,firstArg as String,p1)
            else -> androidx.compose.ui.tooling.animation.PreviewAnimationClock.e(firstArg as androidx.compose.ui.tooling.animation.AnimationSearch.AnimateXAsStateSearchInfo,secondArg as androidx.compose.ui.tooling.animation.PreviewAnimationClock,p1)
        }
    }
}
