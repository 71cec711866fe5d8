/*
 * Exposes composable lambdas from the onboarding dimension providers and the first start-screen
 * step as one Function2 class. The selector, fixed at construction, decides which lambda an
 * instance runs. Every invoke takes a Composer and a boxed Integer, unboxes the second, passes
 * both on and returns the lambda's result unchanged.
 */
package app.start.compose;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.start_screen.presentation.dimensions.DimensionSmallKt;
import com.valvonix.partners.start_screen.presentation.dimensions.DimensionTallKt;
import com.valvonix.partners.start_screen.presentation.step1.ComposableSingletons$StartScreenStep1Kt;

import kotlin.jvm.functions.Function2;

// Invokes one of the start screen composable lambdas, chosen by selector.
public final class StartScreenComposableInvoker implements Function2 {
    /**
     * Values 0 to 13 pick distinct lambdas. Any other value, such as 14 or a negative, takes the
     * default branch.
     */
    public final int selector;

    public StartScreenComposableInvoker(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer: intValue on null throws
        // NullPointerException, and another type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                // Selectors 0 to 2 map to the CompactOnboardingDimensions lambdas 13, 7 and 9, in
                // that order rather than numeric order.
                return DimensionSmallKt.CompactOnboardingDimensions$lambda$13((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DimensionSmallKt.CompactOnboardingDimensions$lambda$7((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DimensionSmallKt.CompactOnboardingDimensions$lambda$9((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Selectors 3 to 10 cover RegularOnboardingDimensions. For example, selector 8
                // runs lambda$0 and selector 6 runs lambda$4.
                return DimensionTallKt.RegularOnboardingDimensions$lambda$14((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$10((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$12((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$4((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$6((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$0((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$2((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return DimensionTallKt.RegularOnboardingDimensions$lambda$8((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // 11 and 12 come from DimensionTallKt like the Regular ones, but reach
                // TallOnboardingDimensions lambdas 20 and 22.
                return DimensionTallKt.TallOnboardingDimensions$lambda$20((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return DimensionTallKt.TallOnboardingDimensions$lambda$22((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                // 13 and the default share ComposableSingletons$StartScreenStep1Kt but run
                // different lambdas: 13 runs lambda$2 and the default runs lambda$1.
                return ComposableSingletons$StartScreenStep1Kt.lambda$523544558$lambda$2((Composer) obj, ((Integer) obj2).intValue());
            default:
                return ComposableSingletons$StartScreenStep1Kt.lambda$219631589$lambda$1((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
