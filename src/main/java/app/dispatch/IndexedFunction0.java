/*
 * Maps an index to one parameterless static call and exposes it as a zero-argument Kotlin
 * function. No other state is captured, so two instances with the same index behave identically
 * and can be shared. Indices 0 through 28 each select one call; any other value, including
 * negatives, runs SafeActivityEmbeddingComponentProvider.I.
 */
package app.dispatch;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.window.area.WindowAreaController;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function0;

public final class IndexedFunction0 implements Function0 {
    // Selects which lambda body this instance runs.
    public final int index;

    /**
     * No range check is made, so an out-of-range index is accepted and only changes which branch
     * invoke takes.
     */
    public IndexedFunction0(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // For example, new IndexedFunction0(20).invoke() returns the result of SpanStyleKt.a(),
        // while index 29 and index -1 both reach the default branch.
        switch (this.index) {
            case 0:
                // Indices 0 and 1 call into Ktor request classes.
                return ClientUpgradeContent.a();
            case 1:
                return HttpRequestBuilder.a();
            case 2:
                // Indices 2 and 3 call activity-layer helpers.
                return ImmLeaksCleaner.a();
            case 3:
                return ActivityResultRegistry.a();
            case 4:
                // Indices 4 to 19 call Compose animation, foundation, material and runtime
                // helpers. Indices 7 and 8 share TextContextMenuProviderKt but call different
                // methods on it.
                return TransitionKt.a();
            case 5:
                return ReceiveContentConfigurationKt.a();
            case 6:
                return ContextMenuAreaKt.a();
            case 7:
                return TextContextMenuProviderKt.a();
            case 8:
                return TextContextMenuProviderKt.b();
            case 9:
                return PlatformSelectionBehaviors_androidKt.a();
            case 10:
                return SelectionContainerKt.e();
            case 11:
                return SelectionRegistrarKt.a();
            case 12:
                return TextSelectionColorsKt.a();
            case 13:
                return RippleThemeKt.a();
            case 14:
                return PullToRefreshKt.b();
            case 15:
                return LocalRetainedValuesStoreKt.b();
            case 16:
                return ManagedRetainedValuesStoreKt.a();
            case 17:
                return RetainedValuesStoreRegistryKt.a();
            case 18:
                return CompositionErrorContextKt.a();
            case 19:
                return InspectionTablesKt.a();
            case 20:
                // Indices 20 to 23 call text and tooling helpers; 21 to 23 all go to
                // ComposeViewAdapter, through methods c, d and a in that order.
                return SpanStyleKt.a();
            case 21:
                return ComposeViewAdapter.c();
            case 22:
                return ComposeViewAdapter.d();
            case 23:
                return ComposeViewAdapter.a();
            case 24:
                // Indices 24 to 27 call lifecycle, view-model and saved-state helpers.
                return ViewModelLazy.a();
            case 25:
                return LocalLifecycleOwnerKt.a();
            case 26:
                return LocalViewModelStoreOwner.a();
            case 27:
                return SavedStateRegistryImpl.b();
            case 28:
                // Index 28 is the last explicit case; anything beyond it falls to the embedding
                // provider below.
                return WindowAreaController.a();
            default:
                return SafeActivityEmbeddingComponentProvider.I();
        }
    }
}
