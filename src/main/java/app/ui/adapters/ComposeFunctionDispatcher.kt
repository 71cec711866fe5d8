/*
 * Several targets are fitted to one two-argument function type. The constructor captures three
 * values and a kind, and each invoke casts those values and the two call-time arguments to the
 * types the chosen target expects, then returns that target's result. Most kinds take a Compose
 * Composer and an Int as the call-time pair; kinds 2 and 3 take a Density and Constraints, and
 * kind 4 takes a PointerInputChange and an Offset. The object holds no mutable state, so one
 * instance can be invoked repeatedly.
 */
package app.ui.adapters

import com.valvonix.partners.start_screen.presentation.step4.renderAchievementsCard

/**
 * Маппит generic-вызовы Compose-like функций по числовому dispatch-коду.
 */
class ComposeFunctionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments are cast left to right and the target is called only after every cast succeeds, so
     * a mismatched argument, or null for a non-null type, throws before any target code runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind is matched only against 0 through 10. Any other value, negatives included, is not
        // rejected: it is routed to the else target and fails only if the captured values do not
        // fit that target's casts.
        return when (kind) {
            0 -> renderAchievementsCard(
                first as com.valvonix.partners.start_screen.presentation.dimensions.OnboardingDimensions,
                second as dev.chrisbanes.haze.HazeState,
                third as com.valvonix.partners.start_screen.presentation.StartScreenUiState,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            1 -> androidx.compose.foundation.contextmenu.a(
                first as androidx.compose.ui.Modifier,
                second as androidx.compose.foundation.contextmenu.ContextMenuColors,
                third as Function1<androidx.compose.ui.graphics.Shape, kotlin.Unit>,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            // Kinds 2 and 3 share the padding and cell captures and differ only in the third
            // value: a horizontal arrangement for 2 and a vertical one for 3.
            2 -> androidx.compose.foundation.lazy.staggeredgrid.d(
                first as androidx.compose.foundation.layout.PaddingValues,
                second as androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells,
                third as androidx.compose.foundation.layout.Arrangement.Horizontal,
                p1 as androidx.compose.ui.unit.Density, p2 as androidx.compose.ui.unit.Constraints
            )

            3 -> androidx.compose.foundation.lazy.staggeredgrid.e(
                first as androidx.compose.foundation.layout.PaddingValues,
                second as androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells,
                third as androidx.compose.foundation.layout.Arrangement.Vertical,
                p1 as androidx.compose.ui.unit.Density, p2 as androidx.compose.ui.unit.Constraints
            )

            // The two LongRef captures are passed as the same Ref objects, not copies of their
            // values, so any write made through them is visible to everyone else holding them.
            4 -> androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.e(
                first as kotlin.jvm.internal.Ref.LongRef,
                second as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState,
                third as kotlin.jvm.internal.Ref.LongRef,
                p1 as androidx.compose.ui.input.pointer.PointerInputChange, p2 as androidx.compose.ui.geometry.Offset
            )

            // Kinds 5, 7 and 9 all take a screen state and a FocusManager, but each expects a
            // different state type, so pairing captured values with the wrong kind fails on the
            // first cast.
            5 -> com.valvonix.partners.auth.ui.registration.EmailInput(
                first as com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState,
                second as androidx.compose.ui.focus.FocusManager,
                third as androidx.compose.foundation.layout.PaddingValues,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            // The MutableState cast is unchecked for its Boolean type argument, so a state holding
            // another type still passes the cast here.
            6 -> com.valvonix.partners.auth.ui.registration.email_suggestion.dropdownSurface(
                first as androidx.compose.ui.unit.Density,
                second as com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState,
                third as androidx.compose.runtime.MutableState<Boolean>,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            7 -> com.valvonix.partners.auth.ui.reset_password.renderEmailInput(
                first as com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiState,
                second as androidx.compose.ui.focus.FocusManager,
                third as androidx.compose.foundation.layout.PaddingValues,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            8 -> com.valvonix.partners.common.bottom_sheet.data_picker.datePickerContent(
                first as kotlin.String,
                second as com.valvonix.partners.coordinator.BottomSheetScreen.DataPickerBottomSheet,
                third as androidx.compose.material3.SelectableDates,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            9 -> com.valvonix.partners.profile.presentation.email.change.invokeEmailInputField(
                first as com.valvonix.partners.profile.presentation.email.change.EmailChangeScreenUiState,
                second as androidx.compose.ui.focus.FocusManager,
                third as androidx.compose.ui.focus.FocusRequester,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            // Kind 10 is the last explicit case; the else branch after it expects two Strings and
            // a no-argument callback.
            10 -> com.valvonix.partners.two_fa.presentation.enable2fa.enable2FaScreenContent(
                first as com.valvonix.partners.two_fa.presentation.enable2fa.Enable2FaUiState,
                second as androidx.compose.ui.focus.FocusManager,
                third as androidx.compose.ui.platform.SoftwareKeyboardController,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )

            else -> com.valvonix.partners.common.ui.invokeSupportCardContent(
                first as kotlin.String,
                second as kotlin.String,
                third as Function0<kotlin.Unit>,
                p1 as androidx.compose.runtime.Composer, p2 as Int
            )
        }
    }
}
