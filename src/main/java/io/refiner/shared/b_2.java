/*
 * Packs many unrelated no-argument callbacks into one class: the stored index chooses which static
 * target invoke calls, and that target's result is returned. Most cases return the target's value
 * directly. Cases 6 to 9 instead store a boolean and fall through to a single return after the
 * switch.
 */
package io.refiner.shared;

import androidx.compose.ui.tooling.animation.PreviewAnimationClock;
import androidx.navigation3.scene.SceneSetupNavEntryDecoratorKt;
import androidx.navigation3.scene.SceneStrategyScope;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.valvonix.partners.common.ui.menuitem.MenuItemUiStateKt;
import com.valvonix.partners.domain.country.repository.CountriesRepository;
import com.valvonix.partners.domain.repository.ResourceRepository;
import com.valvonix.partners.front_page.entity.Article;
import com.valvonix.partners.notifications.presentation.bottom_sheet.ComposableSingletons$NotificationBottomSheetKt;
import com.valvonix.partners.reports.presentation.ReportsScreenKt;
import com.valvonix.uikit.design_system.view.title.state.TitleUiStateTestKt;

import io.refiner.ui.RefinerSurveyFragment;
import io.refiner.utils.DimensionUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.io.SinksJvmKt;
import kotlinx.io.SourcesJvmKt;
import kotlinx.io.files.FileSystemJvmKt;
import kotlinx.serialization.json.JsonElementSerializer;

/* Shared no-argument lambda; the index selects which body runs. */
public final class b_2 implements Function0 {
    public final int a;

    /**
     * The index is fixed here, so one instance is needed for each case to be run.
     */
    public b_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only cases 6 to 9 assign this. Every other branch returns inside the switch, so the
        // final return is reached only once result is set, which Java's definite-assignment rule
        // requires.
        boolean result;
        switch (this.a) {
            case 0:
                return KoinKt.c();
            case 1:
                return RefinerSurveyFragment.f();
            case 2:
                return RefinerSurveyFragment.c();
            case 3:
                return DimensionUtilsKt.a();
            case 4:
                return MenuItemUiStateKt.defaultAction();
            case 5:
                return DebugProbesImpl.a();
            case 6:
                // The four sink and source helpers produce a boolean that is held in result rather
                // than returned per case.
                result = SinksJvmKt.a();
                break;
            case 7:
                result = SinksJvmKt.b();
                break;
            case 8:
                result = SourcesJvmKt.b();
                break;
            case 9:
                result = SourcesJvmKt.a();
                break;
            case 10:
                return FileSystemJvmKt.a();
            // Case 10 returns its result directly again, unlike the four cases before it.
            case 11:
                return JsonElementSerializer.b();
            case 12:
                return JsonElementSerializer.c();
            case 13:
                return JsonElementSerializer.d();
            case 14:
                return JsonElementSerializer.e();
            case 15:
                return JsonElementSerializer.f();
            case 16:
                return CountriesRepository.defaultProvider();
            case 17:
                return SceneSetupNavEntryDecoratorKt.a();
            case 18:
                return SceneStrategyScope.a();
            case 19:
                return ResourceRepository.createCameraPhotoUri();
            case 20:
                return TitleUiStateTestKt.invokeTitleAction();
            case 21:
                return TitleUiStateTestKt.invokeTitleLongAction();
            case 22:
                return TitleUiStateTestKt.invokeTitleWithArrowAction();
            case 23:
                return TitleUiStateTestKt.invokeTitleLongWithArrowAction();
            case 24:
                return Article.defaultOnClick();
            case 25:
                return LocalSavedStateRegistryOwnerKt.a();
            case 26:
                return ComposableSingletons$NotificationBottomSheetKt.emptyCallback();
            case 27:
                return ReportsScreenKt.ignoreClick();
            case 28:
                return PreviewAnimationClock.h();
            // Index 29 and any value outside 0 to 28, negatives included, call
            // PreviewAnimationClock.d.
            default:
                return PreviewAnimationClock.d();
        }
        // Autoboxing turns the primitive into a Boolean to fit the Object return type of
        // Function0.invoke. For example, case 7 with SinksJvmKt.b() yielding false returns
        // Boolean.FALSE.
        return result;
    }
}
