/*
 * Like the three-value dispatcher, this routes a call by kind, but it captures two values and
 * takes kind first in its constructor rather than last. invoke picks one target by kind, casts the
 * captured pair and the call-time pair, and returns the target's result. Many kinds forward a
 * Composer and an Int. Others take pairs such as two Floats, a Player with its events, or a Koin
 * Scope with a ParametersHolder. The instance keeps no mutable state of its own.
 */
package app.ui.adapters

import com.valvonix.partners.start_screen.presentation.step4.renderAchievements

/**
 * Routes a two-argument call, together with two captured values, to the function selected by [kind].
 */
class ComposeFunctionRouter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every kind outside 0 through 15, negatives included, goes to the else branch, and any cast
     * that does not fit throws before the target runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (this.kind) {
        0 -> renderAchievements(
            first as com.valvonix.partners.start_screen.presentation.dimensions.OnboardingDimensions,
            second as com.valvonix.partners.start_screen.presentation.StartScreenUiState,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )
        // The call-time pair is passed in reverse: p2 must be the Context and p1 the context menu
        // builder scope. Kind 3 uses the same order.
        1 -> androidx.compose.foundation.text.input.internal.selection.b(
            first as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState,
            second as kotlinx.coroutines.CoroutineScope,
            p2 as android.content.Context,
            p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
        )
        2 -> androidx.compose.foundation.text.selection.g(
            first as Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit>,
            second as androidx.compose.foundation.text.selection.SelectionManager,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )
        3 -> androidx.compose.foundation.text.selection.l(
            first as androidx.compose.foundation.text.selection.TextFieldSelectionManager,
            second as kotlinx.coroutines.CoroutineScope,
            p2 as android.content.Context,
            p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
        )
        // p1 and p2 are cast to Float, so a Double or Int argument fails the cast.
        4 -> androidx.compose.material3.carousel.a(
            first as kotlin.jvm.internal.Ref.FloatRef,
            second as androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope,
            p1 as kotlin.Float, p2 as kotlin.Float
        )

        // second is forwarded without a cast, so any value, null included, reaches the target.
        5 -> androidx.compose.runtime.ComposerImpl.c(
            first as androidx.compose.runtime.MovableContent<Any?>,
            second, p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        // p1 must be an Int, while p2 is passed through without a cast.
        6 -> androidx.compose.runtime.b(
            first as androidx.compose.runtime.RememberManager,
            second as androidx.compose.runtime.SlotWriter,
            p1 as Int, p2
        )

        7 -> androidx.compose.ui.tooling.ComposeViewAdapter.e(
            first as androidx.compose.ui.tooling.ComposeViewAdapter,
            second as Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit>,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        8 -> androidx.compose.ui.tooling.PreviewActivity.p(
            first as Array<Any?>,
            second as androidx.compose.runtime.MutableIntState,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        // The captured Player and the call-time Player are passed as separate arguments in that
        // order, followed by the events.
        9 -> androidx.media3.ui.compose.state.PresentationState.a(
            first as androidx.media3.ui.compose.state.PresentationState,
            second as androidx.media3.common.Player,
            p1 as androidx.media3.common.Player, p2 as androidx.media3.common.Player.Events
        )

        10 -> com.valvonix.partners.auth.ui.login.emailFieldContent(
            first as com.valvonix.partners.auth.ui.login.LoginScreenUiState,
            second as androidx.compose.foundation.layout.PaddingValues,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        11 -> com.valvonix.partners.partnership.presentation.ui.bs.invokeBottomSheetContent(
            first as com.valvonix.partners.partnership.domain.model.PartnerData,
            second as com.valvonix.partners.partnership.presentation.ui.bs.UiState,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        // first is cast to a star-projected List<*>, so its element types are not checked here.
        12 -> com.valvonix.partners.partnership.presentation.ui.partner_list.invokeShowDataItems(
            first as List<*>,
            second as com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListVM,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        13 -> com.valvonix.partners.pin.presentation.pinBlockContent(
            first as androidx.compose.foundation.layout.BoxScope,
            second as com.valvonix.partners.pin.presentation.PinBlockUiState,
            p1 as androidx.compose.runtime.Composer, p2 as Int
        )

        // The call-time pair matches a Koin definition callback: p1 is the Scope and p2 its
        // ParametersHolder, while the String and Boolean are fixed at construction.
        14 -> io.refiner.Refiner.g(
            first as String, second as Boolean,
            p1 as org.koin.core.scope.Scope, p2 as org.koin.core.parameter.ParametersHolder
        )

        // p1 is cast to Unit, so only the Unit object is accepted there. The captured array and
        // IntRef are passed by reference, so writes through them stay visible to their other
        // holders.
        15 -> kotlin.coroutines.CombinedContext.a(
            first as Array<kotlin.coroutines.CoroutineContext>,
            second as kotlin.jvm.internal.Ref.IntRef,
            p1 as Unit, p2 as kotlin.coroutines.CoroutineContext.Element
        )

        else -> androidx.compose.runtime.saveable.serialization.b(
            first as kotlinx.serialization.KSerializer<*>,
            second as androidx.savedstate.serialization.SavedStateConfiguration,
            p1 as androidx.compose.runtime.saveable.SaverScope, p2
        )
    }
}
