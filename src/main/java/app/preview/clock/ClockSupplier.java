/*
 * Turns one of two no-argument static calls into a Function0. Selector 0 asks
 * InfiniteTransitionClock.a, and any other value yields the default onboarding dimensions.
 */
package app.preview.clock;

import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock;

import com.valvonix.partners.start_screen.presentation.dimensions.ProvideOnboardingDimensionsKt;

import kotlin.jvm.functions.Function0;

// Supplies one of several values, chosen by selector.
public final class ClockSupplier implements Function0 {
    public final int selector;

    public ClockSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke makes the call again; nothing is cached here.
        switch (this.selector) {
            case 0:
                return InfiniteTransitionClock.a();
            default:
                return ProvideOnboardingDimensionsKt.defaultOnboardingDimensions();
        }
    }
}
