/*
 * Packs thirty different one-argument callbacks into one Function1 class. The constructor stores a
 * case number and two captured objects, and invoke uses the case number to pick a branch. Every
 * branch casts both captured objects to the types its target static method expects, passes them
 * with the incoming argument, and returns that method's result unchanged. The captured values are
 * fixed at construction, so only the argument varies between calls. Cases 0 to 28 are matched
 * exactly, and any other number reaches the default branch.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.os.Parcel;
import android.view.SurfaceView;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecorator;
import androidx.media3.ui.compose.PlayerSurfaceKt;
import androidx.paging.compose.LazyPagingItems;

import com.valvonix.partners.articles.presentation.list.ArticlesScreenKt;
import com.valvonix.partners.articles.presentation.list.ArticlesScreenUiState;
import com.valvonix.partners.auth.ui.login.LoginScreenKt;
import com.valvonix.partners.auth.ui.login.LoginScreenUiState;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenKt;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiState;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientBottomSheetKt;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientUiState;
import com.valvonix.partners.profile.presentation.email.change.EmailChangeScreenKt;
import com.valvonix.partners.profile.presentation.email.change.EmailChangeScreenUiState;
import com.valvonix.partners.start_screen.presentation.StartScreenUiState;
import com.valvonix.partners.start_screen.presentation.step2.NotificationsStackKt;
import com.valvonix.partners.start_screen.presentation.step2.PlayerStep2Kt;
import com.valvonix.partners.start_screen.presentation.step3.Pt;
import com.valvonix.partners.start_screen.presentation.step3.StartScreenStep3Kt;
import com.valvonix.partners.start_screen.presentation.view.PlayerBackgroundKt;

import io.ktor.http.HeaderValueParam;
import io.ktor.http.auth.HeaderValueEncoding;
import io.ktor.http.auth.HttpAuthHeader;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Shared one-argument lambda; {@code a} selects which body runs with the two captured values. */
public final class i implements Function1 {
    /**
     * Case number set by whoever builds the instance. It fixes which branch of invoke runs for the
     * life of the object, and it must agree with the runtime types of b and c, or that branch's
     * casts throw ClassCastException.
     */
    public final int a;
    /**
     * First captured value, passed as the first argument of the selected target. It is declared as
     * Object, so nothing checks its type until invoke casts it.
     */
    public final Object b;
    /**
     * Second captured value, passed as the second argument of the selected target.
     */
    public final Object c;

    /**
     * Stores the three values without checking them. A case number whose branch does not fit the
     * captured types is accepted here and only fails later, when invoke runs.
     */
    public i(int caseIndex, Object first, Object second) {
        this.a = caseIndex;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Object first = this.b;
        Object second = this.c;
        // Example: new i(21, uiState, focusManager) invoked with a String calls
        // LoginScreenKt.handleLoginInput(uiState, focusManager, text) and returns whatever it
        // returns.
        switch (this.a) {
            case 0:
                // Cases 0 and 2 to 5, like case 26, cast the argument to DisposableEffectScope, so
                // instances with these numbers only work when invoked with one.
                return InfiniteTransitionKt.b((InfiniteTransition) first, (InfiniteTransition.TransitionAnimationState) second, (DisposableEffectScope) arg);
            case 1:
                return SuspendAnimationKt.c((Function2) first, (TwoWayConverter) second, (AnimationScope) arg);
            case 2:
                return Transition.b((CoroutineScope) first, (Transition) second, (DisposableEffectScope) arg);
            case 3:
                return TransitionKt.e((Transition) first, (Transition) second, (DisposableEffectScope) arg);
            case 4:
                return TransitionKt.h((Transition) first, (Transition.DeferredAnimation) second, (DisposableEffectScope) arg);
            case 5:
                return TransitionKt.g((Transition) first, (Transition.TransitionAnimationState) second, (DisposableEffectScope) arg);
            case 6:
                return ContextMenuAreaKt.c((Function0) first, (ContextMenuState) second, (Offset) arg);
            case 7:
                return SelectionContainerKt.l((CoroutineScope) first, (Clipboard) second, (AnnotatedString) arg);
            case 8:
                return SelectionManager.b((SelectionManager) first, (Function1) second, (Selection) arg);
            case 9:
                return SelectionManagerKt.b((SelectionManager) first, (ContextMenuState) second, (ContextMenuScope) arg);
            case 10:
                return SelectionManager_androidKt.h((SelectionManager) first, (Context) second, (TextContextMenuBuilderScope) arg);
            case 11:
                // Case 11 casts both the second captured value and the argument to Throwable. A
                // null argument still passes, because casting null never fails.
                return Recomposer.g((Recomposer) first, (Throwable) second, (Throwable) arg);
            case 12:
                // Cases 12 and 17 forward the argument without any cast, so any value, null
                // included, reaches the target unchanged.
                return Recomposer.b((ControlledComposition) first, (MutableScatterSet) second, arg);
            case 13:
                // Case 13 casts the argument to Integer. An int handed through Function1 arrives
                // boxed, and a null stays null here because the cast does not unbox it.
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) first, (ClassLoader) second, (Integer) arg);
            case 14:
                // Case 14 is the only case whose argument is itself a function: a Function1 handed
                // straight to the resolver method.
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) first, (TypefaceRequest) second, (Function1) arg);
            case 15:
                return TypefaceRequestCache.a((TypefaceRequestCache) first, (TypefaceRequest) second, (TypefaceResult) arg);
            case 16:
                // Case 16 passes the captured command first, the processor second and the incoming
                // command last.
                return EditProcessor.a((EditCommand) first, (EditProcessor) second, (EditCommand) arg);
            case 17:
                return ViewModelStoreNavEntryDecorator.d((Function0) first, (ViewModelStore) second, arg);
            case 18:
                return PlayerSurfaceKt.d((CoroutineScope) first, (MutableState) second, (SurfaceView) arg);
            case 19:
                return HttpAuthHeader.Parameterized.a((HttpAuthHeader.Parameterized) first, (HeaderValueEncoding) second, (HeaderValueParam) arg);
            case 20:
                return ArticlesScreenKt.articlesListContent((LazyPagingItems) first, (ArticlesScreenUiState) second, (LazyListScope) arg);
            case 21:
                // Cases 21 to 24 share one shape: a captured UI state and FocusManager plus the
                // incoming String, each sent to its own screen's input handler.
                return LoginScreenKt.handleLoginInput((LoginScreenUiState) first, (FocusManager) second, (String) arg);
            case 22:
                return ResetPasswordScreenKt.handleResetPasswordInput((ResetPasswordScreenUiState) first, (FocusManager) second, (String) arg);
            case 23:
                return SearchClientBottomSheetKt.handleSearchClientInput((SearchClientUiState) first, (FocusManager) second, (String) arg);
            case 24:
                return EmailChangeScreenKt.handleEmailChangeInput((EmailChangeScreenUiState) first, (FocusManager) second, (String) arg);
            case 25:
                // Case 25 captures an int[] by reference. Any change the target makes to its
                // elements stays visible on later calls to this instance.
                return NotificationsStackKt.placeNotificationsStack((ArrayList) first, (int[]) second, (Placeable.PlacementScope) arg);
            case 26:
                return PlayerStep2Kt.playerStep2Effect((MutableState) first, (StartScreenUiState) second, (DisposableEffectScope) arg);
            case 27:
                return StartScreenStep3Kt.updatePointWithDensity((Pt) first, (MutableFloatState) second, (Density) arg);
            case 28:
                return StartScreenStep3Kt.updateSizeStates((MutableIntState) first, (MutableIntState) second, (IntSize) arg);
            // The default branch covers 29 and every number outside 0 to 28, negatives included. A
            // wrong case number ends up here and fails on the Animatable cast unless the first
            // value happens to be one.
            default:
                return PlayerBackgroundKt.applyPlayerBackgroundLayer((Animatable) first, (MutableState) second, (GraphicsLayerScope) arg);
        }
    }
}
